/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.permission;

public class PermissionCallback {
    public PermissionCallback(app.permission.BidUpdateRunnable a0) { }
}
