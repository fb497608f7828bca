/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class TrackerHook {
    public TrackerHook(app.dispatch4.ExecutionScope a0, java.util.ArrayList a1) { }
    public android.app.Application.ActivityLifecycleCallbacks callbacks;
}
