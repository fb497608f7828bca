/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package runnables;

public class JobRunnable implements Runnable {
    public JobRunnable(int kind, jobs.JobTask job, action.Action onDone, Object liveData, futures.Completer completer, String name) { }
    @Override public void run() { }
}
