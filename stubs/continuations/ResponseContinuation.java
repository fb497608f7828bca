/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package continuations;

public class ResponseContinuation implements com.google.android.gms.tasks.SuccessContinuation<Object, Object> {
    public ResponseContinuation(Object response, int kind) { }
    @Override public com.google.android.gms.tasks.Task<Object> then(Object result) { return com.google.android.gms.tasks.Tasks.forResult(result); }
}
