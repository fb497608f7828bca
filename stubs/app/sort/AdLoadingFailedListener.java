/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package app.sort;

public class AdLoadingFailedListener {
    public boolean primaryMatch;
    public boolean secondaryMatch;
    public Integer primaryScore = 0;
    public Integer secondaryScore = 0;
    public static int compareItems(AdLoadingFailedListener a, AdLoadingFailedListener b) { return 0; }
}
