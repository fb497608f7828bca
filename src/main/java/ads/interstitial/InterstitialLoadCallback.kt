/*
 * Routes a Google Mobile Ads interstitial load result to one of three owners, chosen by the
 * integer mode. Mode 0 treats the target as an InterstitialManager: it clears the manager's
 * loading flag and caches the ad in a wrapper. Mode 1 and any other value treat the target as a
 * BannerLoadHolder or NativeLoadHolder: they notify the holder's callback, attach its full-screen
 * callback, store the ad in its slot and then call its optional listener. On failure, mode 0
 * clears the flag and logs, while the holders get the error code and text.
 */
package ads.interstitial

import adcache.InterstitialAdWrapper
import bannerads.BannerLoadHolder
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import nativeads.NativeLoadHolder

class InterstitialLoadCallback(
    val target: Any,
    val mode: Int,
) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        when (mode) {
            0 -> {
                // A target whose type does not match the mode throws ClassCastException here.
                val mgr = target as InterstitialManager
                mgr.loading = false
                "Interstitial loaded | network=${ad.responseInfo.loadedAdapterResponseInfo?.adapterClassName}".d()
                mgr.cache.entry = InterstitialAdWrapper(ad)
            }
            1 -> {
                val h = target as BannerLoadHolder
                h.callback.onAdLoaded()
                ad.setFullScreenContentCallback(h.fullScreenCallback)
                h.adSlot.ad = ad
                h.loadListener?.onAdLoaded()
            }
            else -> {
                val h = target as NativeLoadHolder
                h.callback.onAdLoaded()
                ad.setFullScreenContentCallback(h.fullScreenCallback)
                h.adSlot.ad = ad
                h.loadListener?.onAdLoaded()
            }
        }
    }

    override fun onAdFailedToLoad(e: LoadAdError) {
        when (mode) {
            0 -> {
                val mgr = target as InterstitialManager
                mgr.loading = false
                "Interstitial failed to load | code=${e.code} msg=${e.message}".d()
            }
            1 -> (target as BannerLoadHolder).callback.onAdFailedToLoad(e.code, e.toString())
            else -> (target as NativeLoadHolder).callback.onAdFailedToLoad(e.code, e.toString())
        }
    }
}
