/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package lo;

public class d_2 {
    public d_2(un.c_2<?> type) { }
    public Object a;
}
