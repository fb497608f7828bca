/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class p2_2 {
    public static void d(p2_2 target, android.app.Activity activity, com.applovin.adview.AppLovinFullscreenAdViewObserver observer, android.view.ViewGroup container) { }
    public static void a(p2_2 target, androidx.lifecycle.q_2 owner, com.applovin.sdk.AppLovinAd ad, android.view.ViewGroup container, android.app.Activity activity) { }
}
