/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package sorting;

public class SortOrder implements java.util.Comparator<Object> {
    public SortOrder reverse() { return this; }
    public int compare(Object a, Object b) { return 0; }
}
