package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.ads.NativeAdsCallback
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Native ads callback that ignores both results.
 */
class EmptyNativeAdsCallback : NativeAdsCallback {
    override fun onAdLoaded(nativeAd: NativeAd) {
        // Do nothing
    }

    override fun onAdFailed(adIndex: Int) {
        // Do nothing
    }
}
