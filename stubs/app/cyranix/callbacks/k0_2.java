/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.cyranix.callbacks;

public class k0_2 {
    public k0_2(Object a, Object b, Object c) { }
}
