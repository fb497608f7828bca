/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package m9;

public class j_2 implements java.lang.reflect.InvocationHandler {
    public j_2(Object target, Object extra, int kind) { }
    @Override public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) { return null; }
}
