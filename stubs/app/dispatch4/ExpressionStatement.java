/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class ExpressionStatement extends app.dispatch4.Statement {
    public ExpressionStatement(Object a0) { }
    public ExpressionStatement(app.dispatch4.Node a0) { }
}
