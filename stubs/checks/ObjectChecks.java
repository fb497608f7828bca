/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers
 * (GoResponseCallback, TaskContinuation) name; the app never runs those cases. Called members only. */
package checks;

public class ObjectChecks {
    public static void requireNonNull(Object value, String message) { if (value == null) throw new NullPointerException(message); }
    public static void verifyPositive(int value, String name) { if (value <= 0) throw new IllegalArgumentException(name + " > 0 required but it was " + value); }
}
