/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.parsing;

public class OwnerItemParser implements app.dispatch4.ItemParser {
    public OwnerItemParser(app.dispatch4.ScriptParser a0, int a1) { }
}
