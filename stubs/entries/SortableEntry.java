/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package entries;

public class SortableEntry {
    public boolean isPinned() { return false; }
    public Category category() { return new Category(); }
    public static class Category { public Integer value = 0; }
}
