/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package insets;

public class WindowInsetsState {
    public Impl impl;
    public static class Impl {
        public WindowInsetsState consumeSystemWindowInsets() { return null; }
        public android.graphics.Insets getInsets(int typeMask) { return null; }
    }
}
