/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class CallbackRunnable extends app.dispatch4.BaseTask {
    public CallbackRunnable(app.library.TypedHolder a0, int a1) { }
}
