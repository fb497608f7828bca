/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser, app/library/TypedHolder and app/dispatch4/DispatchWrapper name: merged SDK copies that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class Token {
    public java.lang.String text;
    public app.dispatch4.TokenType type;
}
