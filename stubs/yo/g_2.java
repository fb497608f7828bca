/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package yo;

public interface g_2 {
    void f(x_2 call, o0 response);

    void i(x_2 call, Throwable failure);
}
