/* Stand-in for an SDK-internal type that only app/holder/PayloadHolder, a merged copy of SDK holders and callbacks
 * that no job of the app runs, names. Called members only. */
package accessibility;

public class NodeProvider {
    public NodeProvider(Object host) { }
}
