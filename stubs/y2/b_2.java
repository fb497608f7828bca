/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package y2;

public class b_2 {
    public b_2(s2.w_2 listener, android.os.Looper looper) { }
}
