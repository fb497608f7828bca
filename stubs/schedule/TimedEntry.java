/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package schedule;

public class TimedEntry {
    public Long timestamp = 0L;
}
