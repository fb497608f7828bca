/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.dispatch4;

public interface ItemParser {
    default Object evaluate(java.util.ArrayList<?> items) { return parse((java.util.ArrayList) items); }
    default Object parse(java.util.ArrayList<app.dispatch4.Token> items) { return evaluate(items); }
}
