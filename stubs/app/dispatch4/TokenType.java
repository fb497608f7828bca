/* Stand-in for an SDK-internal type that only app/dispatch4/ScriptParser and app/library/TypedHolder name: merged SDK copies that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class TokenType {
    public static app.dispatch4.TokenType IDENTIFIER;
    public static app.dispatch4.TokenType STRING;
    public static app.dispatch4.TokenType INTEGER;
    public static app.dispatch4.TokenType DECIMAL;
    public static app.dispatch4.TokenType BOOLEAN;
    public static app.dispatch4.TokenType STRING_LITERAL;
    public static app.dispatch4.TokenType KEYWORD;
    public static app.dispatch4.TokenType OPERATOR;
}
