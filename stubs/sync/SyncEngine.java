/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package sync;

public class SyncEngine {
    public Logger logger;
    public Connection connection;
    public static class Logger {
        public void debug(String message, Object extra) { }
    }
    public static class Connection {
        public Logger logger;
        public String authToken;
        public boolean isConnected() { return false; }
        public void sendAuth(boolean restoreState) { }
        public void sendAction(String action, boolean isAuth, java.util.Map<String, Object> data, Object onComplete) { }
    }
}
