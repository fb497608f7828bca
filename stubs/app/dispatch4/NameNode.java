/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser and app/dispatch4/ForInStatement name: merged SDK copies that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class NameNode extends Node {
    public NameNode(java.lang.String a0) { }
    public String name;
}
