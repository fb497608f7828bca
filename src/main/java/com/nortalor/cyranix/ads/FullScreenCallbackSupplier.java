/*
 * Binds a full-screen content callback to a no-argument ActionCallback, so one class serves
 * several interstitial and rewarded events; invoke passes the stored callback to the handler
 * selected by kind.
 */
package com.nortalor.cyranix.ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import callbacks.ActionCallback;

public final class FullScreenCallbackSupplier implements ActionCallback {
    public final FullScreenContentCallback callback;
    public final int kind;

    public FullScreenCallbackSupplier(FullScreenContentCallback fullScreenContentCallback, int kind) {
        this.kind = kind;
        this.callback = fullScreenContentCallback;
    }

    @Override // callbacks.ActionCallback
    public final Object invoke() {
        // 0 is interstitial dismissal, 1 rewarded dismissal, 2 and 3 rewarded-interstitial shown
        // and dismissed; any other value, such as 4, reports a show failure.
        switch (this.kind) {
            case 0:
                return InitInterstitial.onAdDismissed(this.callback);
            case 1:
                return InitRewardedAds.onAdDismissed(this.callback);
            case 2:
                return InitRewardedInterstitial.onInterstitialShown(this.callback);
            case 3:
                return InitRewardedInterstitial.onInterstitialDismissed(this.callback);
            default:
                return InitRewardedInterstitial.onShowFailed(this.callback);
        }
    }
}
