/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package d3;

public class l_2 {
    public l_2(android.content.Context context, f8.n_2 selector, android.os.Handler handler, s2.w_2 listener) { }
}
