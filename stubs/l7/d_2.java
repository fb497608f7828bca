/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (SwitchAction) name; the app never runs those cases. Called members only. */
package l7;

public class d_2 {
    public Listener f;

    public static class Listener {
        public android.app.Activity a;
    }
}
