/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class HookRule {
    public com.ironsource.adqualitysdk.sdk.ISAdQualityAdType adType;
    public java.lang.String type;
    public java.util.ArrayList targets;
    public org.json.JSONObject params;
    public java.lang.String callbackName;
    public java.lang.String methodName;
}
