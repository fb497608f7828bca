/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package m9;

public class k {
    public Class<?> e;
    public Params k;
    public Class<?> b;
    public java.lang.reflect.Method i;
    public Object a;
    public static class Params {
        public Object a(t_2 type, java.util.ArrayList<String> ids) { return null; }
    }
}
