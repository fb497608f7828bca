/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class ExecutionScope {
    public handlers.EntryHandler handler;
    public static app.dispatch4.ExecutionScope TYPE_TRACKER;
    public app.dispatch4.TrackerHook tracker;
    public static java.lang.String TYPE_CALLBACK;
    public java.lang.String getTag() { return null; }
    public app.dispatch4.HookInstaller installer;
    public Object markApplied(java.lang.String a0, app.dispatch4.HookRule a1) { return null; }
    public static java.lang.String TYPE_EVENT;
    public static java.lang.String TYPE_HOOK;
    public static app.dispatch4.ExecutionScope TYPE_FILTER;
    public Object filter;
    public java.util.ArrayList collectTargets(java.lang.Object a0) { return null; }
    public org.json.JSONObject getParams(java.lang.Object a0) { return null; }
    public ExecutionScope(app.dispatch4.AdNetworkAdapter a0, android.content.Context a1, java.lang.Object a2, handlers.EntryHandler a3, java.lang.Object a4) { }
}
