/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package transport;

public class DeliveryRuntime {
    public Uploader uploader = new Uploader();
    public static DeliveryRuntime getInstance() { return new DeliveryRuntime(); }
    public static class Uploader {
        public void upload(Object context, int attempt) { }
    }
}
