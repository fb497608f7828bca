/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package appdelegate;

public class WindowDelegate {
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;
    public android.view.Window window;
    public void callOnPanelClosed(int featureId, PanelState panel, menu.MenuModel menu) { }
    public void closePanel(PanelState panel, boolean closing) { }
}
