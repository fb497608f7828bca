/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser and app/dispatch4/ForInStatement name: merged SDK copies that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class Block extends BaseNode {
    public Statement[] children;
    public Block(java.util.ArrayList<Statement> statements, byte kind) { }
}
