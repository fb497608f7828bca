/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.query;

public class PlayerDelayedTask {
    public boolean hasSingleEntry() { return false; }
    public app.node.NamedKey singleEntry() { return null; }
    public java.util.ArrayList entries() { return null; }
}
