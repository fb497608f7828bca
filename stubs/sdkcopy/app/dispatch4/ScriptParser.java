/* Stand-in for app.dispatch4.ScriptParser, a class of the app's R8-built SDK copies that stays out of the build with the
 * other foreign SDK files (build-excludes.txt). The SDK cases of DispatchWrapper that name it point here;
 * the app never runs those cases. Called members only. */
package sdkcopy.app.dispatch4;

public class ScriptParser {
    public Object parseConditional(java.util.ArrayList<?> items) { return null; }
    public void fail(String message) { }
}
