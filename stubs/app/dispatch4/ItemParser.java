/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.dispatch4;

public interface ItemParser {
    Object evaluate(java.util.ArrayList<?> items);
}
