/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package events;

public interface EventLogger {
    void logEvent(int level, String message, java.util.List<?> args, boolean serviceSide, boolean internalOnly);
}
