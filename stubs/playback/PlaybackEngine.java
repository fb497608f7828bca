/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package playback;

public class PlaybackEngine {
    public boolean enabledFlag;
    public EventSet listeners;
    public static class EventSet {
        public void sendEvent(int eventFlag, Object event) { }
    }
}
