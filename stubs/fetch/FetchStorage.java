/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package fetch;

public class FetchStorage {
    public com.google.android.gms.tasks.Task<Object> put(Object contents) { return com.google.android.gms.tasks.Tasks.forResult(contents); }
}
