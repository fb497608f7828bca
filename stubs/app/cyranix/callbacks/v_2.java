/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.cyranix.callbacks;

public class v_2 {
    public static Object a(android.content.Context context) { return null; }
    public static Object b(android.content.Context context) { return null; }
}
