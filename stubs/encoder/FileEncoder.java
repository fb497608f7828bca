/* Stand-in for an SDK-internal type that only platform/adapters/GenericAdapter, a merged copy of SDK factories and
 * media adapters that no job of the app runs, names. Called members only. */
package encoder;

public interface FileEncoder {
    EncodeStrategy getEncodeStrategy(EncodeOptions options);
    boolean encode(Object data, java.io.File file, EncodeOptions options);
}
