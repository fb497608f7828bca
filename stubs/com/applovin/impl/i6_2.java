/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class i6_2 {
    public static void f(i6_2 target, String id, a3_2 ad, android.app.Activity activity, com.applovin.mediation.MaxAdFormat format) { }
}
