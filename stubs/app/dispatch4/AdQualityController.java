/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class AdQualityController {
    public java.util.concurrent.atomic.AtomicBoolean initialized;
    public boolean initStarted;
    public boolean isMultiSourceEnabled() { return false; }
    public static String TAG;
    public java.util.HashMap adapterVersions;
    public java.util.HashMap adapterInfo;
    public app.dispatch4.InitListenerProxy initListener;
    public app.dispatch4.AdapterTracker adapterTracker;
    public Object sendEvent(java.lang.String a0, java.util.ArrayList<java.lang.Object> a1) { return null; }
    public Object initAdapters(android.content.Context a0, java.util.LinkedHashMap a1, app.dispatch4.ActionTask a2) { return null; }
    public static Object notifyInitialized(app.dispatch4.AdQualityController a0) { return null; }
    public static org.json.JSONObject buildAdapterInfo(java.lang.Object a0, java.lang.Object a1) { return null; }
    public Object notifyInitialized(java.lang.Object a0) { return null; }
}
