/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.query;

public class VoidCallback {
    public Object invoke(app.node.NodeKey a0) { return null; }
}
