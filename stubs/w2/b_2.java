/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package w2;

public class b_2 {
    public static final b_2 w9 = new b_2();
}
