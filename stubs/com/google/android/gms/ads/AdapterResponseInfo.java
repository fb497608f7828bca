/*
 * Stand-in for the Google Mobile Ads SDK public API (play-services-ads-api is not served). No ad network is
 * reached: initialisation completes, a load succeeds with a stand-in ad, show() reports shown, then the reward
 * for a rewarded ad, then dismissed. Called members only.
 */
package com.google.android.gms.ads;

/** Never made: no mediation adapter serves a stand-in ad. */
public final class AdapterResponseInfo {
    private AdapterResponseInfo() {
    }

    public String getAdapterClassName() {
        return null;
    }
}
