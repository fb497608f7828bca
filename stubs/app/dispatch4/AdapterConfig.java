/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class AdapterConfig {
    public app.dispatch4.AdapterSettings cachedSettings;
    public static String SETTINGS_KEY;
    public org.json.JSONObject json;
    public String id;
    public Object name;
    public app.dispatch4.Scope getScope() { return null; }
    public java.util.HashMap getEntries() { return null; }
    public Object completion;
}
