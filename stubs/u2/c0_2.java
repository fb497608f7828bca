/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package u2;

public class c0_2 {
    public c0_2(android.content.Context context, f8.n_2 selector, android.os.Handler handler, s2.w_2 listener, z_2 sink) { }
}
