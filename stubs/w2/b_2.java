/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package w2;

public interface b_2 {
    b_2 w9 = new b_2() { };
}
