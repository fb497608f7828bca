/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package concurrent;

public class TraceSupport {
    public static boolean isTracing() { return false; }
    public static String sectionLabel(String name) { return name; }
}
