/* Stand-in for an SDK-internal type that only app/dispatch4/ActionTask and Scope name: SDK copies of IronSource
 * AdQuality's start-up, hook and script-scope code, which no job of the app runs. Called members only. */
package app.dispatch4;

public class AdNetworkAdapter {
    public app.dispatch4.AdNetworkAdapter.Network network;
    public app.dispatch4.AdapterConfig config;
    public Object settings;
    public handlers.EntryHandler createHandler(app.dispatch4.AdapterEntry a0) { return null; }
    public android.content.Context context;
    public java.util.ArrayList scopes;
    public java.util.ArrayList getScopes() { return null; }
    public Object describeVersion() { return null; }
    public static class Network {
        public boolean requiresNewerSdk() { return false; }
        public String getVersionName() { return null; }
        public boolean isPrimary() { return false; }
    }
}
