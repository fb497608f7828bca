/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package crashguard;

public class CrashGuard {
    public static boolean isBlocked(Object owner) { return false; }
    public static void report(Object owner, Throwable error) { }
}
