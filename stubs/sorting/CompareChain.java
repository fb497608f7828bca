/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package sorting;

public class CompareChain {
    public static CompareChain startWith(int result) { return new CompareChain(); }
    public CompareChain compareInts(int a, int b) { return this; }
    public <T> CompareChain compareWith(T a, T b, java.util.Comparator<? super T> comparator) { return this; }
    public int result() { return 0; }
}
