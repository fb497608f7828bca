/* Stand-in for an SDK-internal type that only an SDK case of the merged dispatcher app.sort.MultiComparator names;
 * the app never runs that case. Called members only. */
package safety;

public class CrashGuard {
    public static boolean isBlocked(Object owner) { return false; }
    public static void handle(Object owner, Throwable error) { }
    public static boolean isCrashing(Object owner) { return false; }
}
