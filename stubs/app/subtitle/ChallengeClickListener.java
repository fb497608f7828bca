/* Stand-in for an SDK-internal type that only app/library/TypedHolder names: a merged SDK copy that no job of the
 * app runs. Called members only. */
package app.subtitle;

public interface ChallengeClickListener {
    java.util.List getCues(long timeUs);
    long getEventTime(int index);
    int getEventTimeCount();
    int getNextEventTimeIndex(long timeUs);
}
