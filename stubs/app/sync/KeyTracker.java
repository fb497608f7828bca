/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.sync;

public class KeyTracker {
    public Object callback;
    public static app.node.NodeKey toKey(app.node.NodeKey a0) { return null; }
    public Object visitKey(app.node.NodeKey a0) { return null; }
}
