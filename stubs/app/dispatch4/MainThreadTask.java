/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.dispatch4;

public class MainThreadTask extends app.dispatch4.BaseTask {
    public MainThreadTask(int a0, app.dispatch4.EventReporter a1, app.dispatch4.QualityEvent a2) { }
    public MainThreadTask(int a0, app.library.TypedHolder a1, app.dispatch4.HttpResponse a2) { }
}
