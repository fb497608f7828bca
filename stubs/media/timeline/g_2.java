/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package media.timeline;

public class g_2 {
    public g_2(s2.w_2 listener, android.os.Looper looper) { }
}
