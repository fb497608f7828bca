/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package po;

public class b1_2 {
    public static boolean g(un.c_2<?> type) { return false; }
    public static Object e(no.h_2 target, Object value) { return null; }
}
