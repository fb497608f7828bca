/*
 * Listener for interstitial load and show events; every hook defaults to nothing.
 */
package com.nortalor.cyranix.ads;

public abstract class BswInterstitialAdCallback {
    public void onLoaded() {}

    public void onFailed() {}

    public void onAdShowed() {}

    public void onAdDismissed() {}

    public void onAdLoading() {}

}
