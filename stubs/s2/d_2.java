/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package s2;

public interface d_2 {
    static int c(int support, int adaptive, int tunneling, int hardware) { return 0; }
}
