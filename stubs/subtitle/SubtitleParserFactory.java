/* Stand-in for an SDK-internal type that only platform/adapters/GenericAdapter, a merged copy of SDK factories and
 * media adapters that no job of the app runs, names. Called members only. */
package subtitle;

public interface SubtitleParserFactory {
    int getReplacementBehavior(androidx.media3.common.b_2 format);
    SubtitleParser createParser(androidx.media3.common.b_2 format);
    boolean supportsFormat(androidx.media3.common.b_2 format);
}
