/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser and app/dispatch4/ForStatement name: merged SDK copies that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class Statement {
    public int size() { return 0; }
    public DynamicValue execute(Scope scope, ExecutionScope executionScope) { return null; }
    public DynamicValue evaluate(Scope scope, ExecutionScope executionScope) { return null; }
    public DynamicValue run(Scope scope, ExecutionScope executionScope) { return null; }
    public int probe(Scope scope) { return 0; }
}
