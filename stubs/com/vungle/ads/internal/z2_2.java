/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.vungle.ads.internal;

public class z2_2 {
    public static void a(com.vungle.ads.BidTokenCallback callback, results.TokenResult result) { }
}
