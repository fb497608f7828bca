/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class IncrementOp extends app.dispatch4.Node {
    public IncrementOp(app.dispatch4.NameNode a0) { }
}
