/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package yo;

public interface g_2 {
    default void f(x_2 call, o0 response) { }

    default void i(x_2 call, Throwable failure) { }

    default void f(d_2 call, o0 response) { }

    default void i(d_2 call, Throwable failure) { }
}
