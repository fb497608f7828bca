/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package text;

public class CharsetConstants {
    public static final java.nio.charset.Charset utf8 = java.nio.charset.StandardCharsets.UTF_8;
}
