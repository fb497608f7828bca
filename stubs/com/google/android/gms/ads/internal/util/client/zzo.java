/* Stand-in for an SDK-internal type that only the SDK cases of the merged callback class
 * billing.BillingCallbacks name; the app never runs those cases. Called members only. */
package com.google.android.gms.ads.internal.util.client;

public class zzo {
    public static void d(String message) { }
}
