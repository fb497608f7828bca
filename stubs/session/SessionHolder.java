/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package session;

public class SessionHolder {
    public static app.dispatch4.SessionRecord currentSession;
}
