/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class ArgsTask extends app.dispatch4.BaseTask {
    public ArgsTask(int a0, app.dispatch4.AdQualityController a1, app.dispatch4.ActionTask a2, android.content.Context a3) { }
    public ArgsTask(int a0, app.dispatch4.AdapterTracker a1, java.lang.String a2, app.dispatch4.AdapterState a3) { }
    public ArgsTask(int a0, app.dispatch4.HookInstaller a1, org.json.JSONObject a2, app.dispatch4.EventPair a3) { }
    public ArgsTask(int a0, app.dispatch4.AdapterTracker a1, java.lang.String a2, app.dispatch4.AdapterResult a3) { }
    public Object target;
    public ArgsTask(int a0, app.dispatch4.UiDispatcher a1, java.lang.String a2, runnables.ActionRunnable a3) { }
    public Object argument;
}
