/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package messaging;

public class MessagingClient {
    public Connector connector;
    public Object listenerHandle;
    public static class Connector {
        public Object registerListener(String name, Object listener) { return null; }
    }
}
