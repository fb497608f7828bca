/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package menu;

public interface MenuCallback {
    default void onMenuItemsChanged(MenuModel menu, boolean closing) { }
    default boolean onOpenSubMenu(MenuModel menu) { return false; }
    default void onMenuModeChange(MenuModel menu) { }
    default boolean onMenuItemSelected(MenuModel menu, android.view.MenuItem item) { return false; }
}
