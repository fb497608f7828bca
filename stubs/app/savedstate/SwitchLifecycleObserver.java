/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package app.savedstate;

public class SwitchLifecycleObserver {
    public SwitchLifecycleObserver(androidx.lifecycle.x_2 owner, int kind) { }
}
