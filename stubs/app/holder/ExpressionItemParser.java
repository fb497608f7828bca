/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.holder;

public class ExpressionItemParser implements subtitle.SubtitleParser, app.dispatch4.ItemParser {
    public Object source;
    public ExpressionItemParser(int kind) { }
    public ExpressionItemParser(app.dispatch4.ScriptParser a0, int a1) { }
    public Object application;
}
