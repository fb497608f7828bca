/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class ObjectLiteral extends app.dispatch4.Node {
    public ObjectLiteral(java.util.HashMap a0) { }
}
