/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package p6;

public class c_2 {
    public c_2(io.grpc.okhttp.internal.e_2 spec) { }
}
