/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package p9;

public class i_2 {
    public static Object E(un.c_2<?> type) { return null; }
}
