/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class MemberAccess extends app.dispatch4.Node {
    public MemberAccess(app.dispatch4.Node a0, app.dispatch4.Node a1, app.dispatch4.Node a2) { }
}
