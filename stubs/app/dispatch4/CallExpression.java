/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class CallExpression extends app.dispatch4.Node {
    public CallExpression(app.dispatch4.Node a0, java.lang.String a1, java.util.ArrayList<app.dispatch4.Node> a2, java.util.ArrayList<app.dispatch4.Node> a3) { }
}
