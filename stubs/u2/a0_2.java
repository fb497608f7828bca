/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package u2;

public class a0_2 {
    public static final a0_2 a = new a0_2();
}
