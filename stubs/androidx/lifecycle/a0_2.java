/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package androidx.lifecycle;

public class a0_2 {
    public void e(Lifecycle.Event event) { }
}
