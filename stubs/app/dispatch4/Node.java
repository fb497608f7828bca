/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser and app/dispatch4/ForStatement name: merged SDK copies that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class Node {
    public DynamicValue evaluate(Scope scope, ExecutionScope executionScope) { return null; }
}
