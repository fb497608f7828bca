/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package yh;

public class d_2 {
    public boolean d;
    public d_2 a(Class<?> type, Object encoder) { return this; }
}
