/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class ParamTask extends app.dispatch4.BaseTask {
    public app.dispatch4.AdNetworkAdapter primary;
    public ParamTask(int a0, app.dispatch4.HookInstaller a1, org.json.JSONObject a2, handlers.TypedCall a3, app.dispatch4.HookPair a4, boolean a5) { }
    public ParamTask(int a0, app.dispatch4.HookInstaller a1, org.json.JSONObject a2, Object a3, app.dispatch4.HookPair a4, boolean a5) { }
    public Object tertiary;
    public Object secondary;
}
