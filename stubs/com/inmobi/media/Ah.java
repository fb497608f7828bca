/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.inmobi.media;

public class Ah {
    public static void a(com.android.billingclient.api.BillingResult result, java.util.List purchases) { }
    public static void b(com.android.billingclient.api.BillingResult result, java.util.List purchases) { }
}
