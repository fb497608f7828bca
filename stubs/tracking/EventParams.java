/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package tracking;

public class EventParams {
    public static final String EVENT_NAME = "event_name";
    public static void addEventParams(bundle.ParamsBuilder builder, String eventName) { }
}
