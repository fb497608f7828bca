/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package app.sort;

public class ComparableScore implements Comparable<ComparableScore> {
    public int compareScore(ComparableScore other) { return 0; }
    public int compareTo(ComparableScore other) { return 0; }
}
