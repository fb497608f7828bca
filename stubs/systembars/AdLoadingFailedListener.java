/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package systembars;

public class AdLoadingFailedListener {
    public void applyStyles(BarStyle enter, BarStyle exit, android.view.Window window, android.view.View view, boolean enterDark, boolean exitDark) { }
}
