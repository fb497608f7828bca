/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package factories;

public class FactoryBinding {
    public Object instance;
    public FactoryBinding(int kind, Object first, Object second) { }
}
