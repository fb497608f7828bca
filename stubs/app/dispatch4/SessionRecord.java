/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package app.dispatch4;

public class SessionRecord {
    public SessionRecord(long startTime, long endTime) { }
    public int interruptionCount;
    public launch.LaunchSource sourceInfo;
    public long restoredAt;
    public java.util.UUID sessionId;
}
