/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package m9;

public class u_2 {
    public static void t(Class<?> type, Object client, java.lang.reflect.Method method, Object params, Object listener) { }
}
