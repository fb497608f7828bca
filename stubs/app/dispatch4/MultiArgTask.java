/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class MultiArgTask extends app.dispatch4.BaseTask {
    public MultiArgTask(app.dispatch4.AdQualityController a0, android.content.Context a1, java.util.ArrayList<app.dispatch4.ConfigLoader> a2, java.util.ArrayList a3, app.dispatch4.BaseTask a4, int a5) { }
    public MultiArgTask(app.dispatch4.AdQualityController a0, java.lang.String a1, android.content.Context a2, app.dispatch4.ConfigLoader a3, app.dispatch4.BaseTask a4, int a5) { }
    public MultiArgTask(app.dispatch4.AdQualityController a0, java.lang.String a1, android.content.Context a2, app.dispatch4.TypedConfigLoader a3, app.dispatch4.BaseTask a4, int a5) { }
    public MultiArgTask(app.dispatch4.HookInstaller a0, org.json.JSONObject a1, handlers.CallbackBinding a2, app.dispatch4.CallbackPair a3, app.dispatch4.CompletionHandler a4, int a5) { }
    public Object target;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
}
