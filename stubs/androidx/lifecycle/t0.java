/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package androidx.lifecycle;

public class t0 {
    public static Object f(d1_2 owner) { return null; }
}
