/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package ki;

public class a_2 {
    public a_2(k2.c_2[] processors) { }
}
