/* Stand-in for an SDK-internal type that only app/dispatch4/DispatchHolder, a merged copy of SDK callbacks that no
 * job of the app runs, names. Called members only. */
package persistence;

public class EventsDatabase {
    public static int schemaVersion;
    public EventsDatabase(android.content.Context context, String name, int schemaVersion) { }
}
