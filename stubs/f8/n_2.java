/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package f8;

public class n_2 {
    public n_2(android.content.Context context, int mode) { }
}
