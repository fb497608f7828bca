/*
 * Stand-in for the Google Mobile Ads SDK public API (play-services-ads-api is not served). No ad network is
 * reached: initialisation completes, a load succeeds with a stand-in ad, show() reports shown, then the reward
 * for a rewarded ad, then dismissed. Called members only.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
