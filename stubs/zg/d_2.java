/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package zg;

public class d_2 {
    public Object c;
    public Object h;
    public Object b;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
}
