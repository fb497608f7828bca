/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class ItemParserCall extends app.dispatch4.Node {
    public ItemParserCall(java.lang.String a0, java.util.ArrayList<app.dispatch4.Node> a1) { }
}
