/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.cyranix.callbacks;

public class l0_2 {
    public Holder a = new Holder();
    public static class Holder { public Object a(Object value) { return null; } }
}
