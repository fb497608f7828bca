/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package listeners;

public class ListenerEntry {
    public boolean released;
    public java.util.Set<Integer> flags = new java.util.HashSet<>();
    public boolean pendingIterationEvent;
    public Object listener;
}
