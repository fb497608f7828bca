/* Stand-in for an SDK-internal type that only app/dispatch4/ForInStatement names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class KeyUtils {
    public static Object normalize(java.lang.String a0) { return null; }
}
