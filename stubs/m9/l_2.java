/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package m9;

public class l_2 {
    public Class<?> n;
    public Class<?> b;
    public java.lang.reflect.Method v;
    public Object a;
    public Object e(t_2 type, java.util.ArrayList<String> ids) { return null; }
}
