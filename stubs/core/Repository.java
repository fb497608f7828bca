/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package core;

public class Repository {
    public Logger logger;
    public Connection connection;
    public static class Logger {
        public void debug(String message, Object cause) { }
    }
    public static class Connection {
        public Logger logger;
        public String appCheckToken;
        public boolean isConnected() { return false; }
        public void sendAppCheckToken(boolean restoreState) { }
        public void sendAction(String action, boolean restoreState, java.util.Map<String, Object> data, Object callback) { }
    }
}
