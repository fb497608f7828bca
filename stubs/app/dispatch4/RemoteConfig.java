/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class RemoteConfig {
    public java.util.ArrayList disabledAdTypes;
    public Object data;
    public String disabledAdTypesKey;
    public Object load(android.content.Context a0, app.dispatch4.LoadRequest a1, boolean a2) { return null; }
    public boolean shouldNotify() { return false; }
}
