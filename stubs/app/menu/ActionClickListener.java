/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.menu;

public interface ActionClickListener {
    void onCloseMenu(app.menu.BidUpdateRunnable menu, boolean closeAll);
    boolean onOpenSubMenu(app.menu.BidUpdateRunnable menu);
}
