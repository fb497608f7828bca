/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package io.grpc.okhttp.internal;

public class e_2 {
    public java.util.ArrayList<String> a;
}
