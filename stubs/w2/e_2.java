/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package w2;

public class e_2 {
    public e_2(b_2 factory) { }
}
