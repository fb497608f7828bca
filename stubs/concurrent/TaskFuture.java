/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package concurrent;

public class TaskFuture {
    public boolean isDone() { return false; }
    public boolean cancel(boolean interrupt) { return false; }
}
