/* Stand-in for an SDK-internal type that only the SDK cases of the app's merged dispatchers (app/*)
 * name; the app never runs those cases. Called members only. */
package com.applovin.impl;

public class g1_2 {
    public static void c(g1_2 target, com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl ad, android.app.Activity activity, android.net.Uri uri) { }
    public static void d(g1_2 target, com.applovin.impl.adview.a_2 ad, android.app.Activity activity, android.net.Uri uri) { }
}
