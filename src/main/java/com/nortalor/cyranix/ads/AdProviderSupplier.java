/*
 * Turns an integer id into a no-argument ActionCallback: invoke switches on providerId and returns
 * the result of one ads hook, or Unit for ids 0 and 1.
 */
package com.nortalor.cyranix.ads;

import callbacks.ActionCallback;
import kotlin.Unit;

public final class AdProviderSupplier implements ActionCallback {
    public final int providerId;

    public AdProviderSupplier(int providerId) {
        this.providerId = providerId;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // Ids 3 to 5 go to InitInterstitial and 6 and 7 to InitNativeAd; any id above 7 or below 0
        // falls to onNativeAdClosed.
        switch (this.providerId) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return BswAdsBridge.isAdRemoved2();
            case 3:
                return InitInterstitial.onShowComplete();
            case 4:
                return InitInterstitial.onLoadComplete();
            case 5:
                return InitInterstitial.onLoadFailed();
            case 6:
                return InitNativeAd.onNativeLoadFailed();
            case 7:
                return InitNativeAd.onNativeAdClicked();
            default:
                return InitNativeAd.onNativeAdClosed();
        }
    }
}
