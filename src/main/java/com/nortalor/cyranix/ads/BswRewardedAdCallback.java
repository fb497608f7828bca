/*
 * Receives lifecycle events from BswRewardedAd; every method is an empty default, so subclasses
 * override only the events they need.
 */
package com.nortalor.cyranix.ads;

public abstract class BswRewardedAdCallback {

    public void onLoaded() {
    }

    public void onAdShowed() {
    }

    public void onAdFailToShow() {
    }

    public void onAdLoading() {
    }

    public void onAdNotLoaded() {
    }

    @Deprecated
    public void onNoFill() {
    }

    public void onAdDismissed() {
    }

    public void onRewarded(BswRewardedItem bswRewardedItem) {
    }
}
