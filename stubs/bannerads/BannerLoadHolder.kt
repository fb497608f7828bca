/*
 * Stand-in for a mediation SDK's internal load holder, named only by the merged callback
 * ads.interstitial.InterstitialLoadCallback (its mode 1, which the app never constructs). Called members only.
 */
package bannerads

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

class BannerLoadHolder(
    val callback: LoadCallback,
    val fullScreenCallback: FullScreenContentCallback,
    val adSlot: AdSlot,
    val loadListener: LoadListener?,
) {
    interface LoadCallback {
        fun onAdLoaded()
        fun onAdFailedToLoad(code: Int, message: String)
    }

    interface LoadListener {
        fun onAdLoaded()
    }

    class AdSlot {
        var ad: InterstitialAd? = null
    }
}
