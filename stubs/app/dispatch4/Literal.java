/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class Literal extends app.dispatch4.Node {
    public Literal(java.lang.Integer a0, int a1) { }
    public Literal(long a0, int a1) { }
    public Literal(double a0, int a1) { }
    public Literal(boolean a0, int a1) { }
    public Literal(java.lang.Object a0, int a1) { }
}
