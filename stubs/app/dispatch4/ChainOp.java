/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class ChainOp extends app.dispatch4.Node {
    public ChainOp(app.dispatch4.Node a0, app.dispatch4.Node a1, int a2) { }
}
