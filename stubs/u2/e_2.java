/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package u2;

public class e_2 {
    public static final e_2 c = new e_2();
}
