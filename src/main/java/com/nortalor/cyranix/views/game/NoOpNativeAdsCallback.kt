package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.ads.NativeAdsCallback
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Native ads callback that ignores both results.
 */
class NoOpNativeAdsCallback : NativeAdsCallback {
    /**
     * Used where a callback is required but no ad result is needed.
     */
    override fun onAdLoaded(nativeAd: NativeAd) {
        // Do nothing
    }

    override fun onAdFailed(adIndex: Int) {
        // Do nothing
    }
}
