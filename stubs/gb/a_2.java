/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package gb;

public class a_2 {
    public Backends c;
    public Object e;
    public static java.util.logging.Logger f;
    public static class Backends {
        public Object a(String name) { return null; }
    }
}
