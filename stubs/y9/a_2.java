/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package y9;

public class a_2 {
    public static boolean b(Class<?> type) { return false; }
    public static void a(Class<?> type, Throwable error) { }
    public static boolean b(Object target) { return false; }
    public static void a(Object target, Throwable error) { }
}
