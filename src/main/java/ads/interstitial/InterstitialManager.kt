/*
 * Keeps at most one interstitial request in flight and shows a cached ad on demand. loadAd skips
 * when the cache already holds an ad or loading is set. Otherwise it passes itself to
 * InterstitialLoadCallback with mode 0, which later clears loading and fills cache.entry. showAd
 * wires the paid-event and show callbacks onto the cached ad, and the show callback starts the
 * next load.
 */
package ads.interstitial

import cache.AdCache
import adevents.AdEventHandler
import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

private const val TAG = "InterstitialAdManager"

internal fun String.d() {
    Log.d("BswAds/$TAG", this)
}

class InterstitialManager(
    val adUnitId: String,
    val cache: AdCache,
    val minSecsBetweenNonRewardingAds: Int,
    val minSecsAfterRewardedAd: Int,
) {

    /**
     * Volatile so a reset by the load callback is seen by later loadAd calls on any thread.
     */
    @Volatile
    var loading = false

    fun loadAd(context: Context) {
        // Nothing to do while an ad is cached or a request is in flight.
        if (cache.peekInterstitial() != null) {
            return
        }
        if (loading) {
            return
        }

        loading = true
        "Requesting interstitial | unit=$adUnitId".d()

        val request = AdRequest.Builder().build()
        InterstitialAd.load(context, adUnitId, request, InterstitialLoadCallback(this, 0))
    }

    fun showAd(
        activity: Activity,
        context: Context,
        rewardedFallback: Boolean,
        onResult: (Boolean) -> Unit,
    ): Boolean {
        val ad = cache.peekInterstitial()
        if (ad == null) {
            loadAd(context)
            // False tells the caller nothing was shown; a load has been started for next time.
            return false
        }
        // The entry is cleared before showing so a second showAd cannot show the same ad again.
        cache.entry = null
        ad.setOnPaidEventListener(AdEventHandler(ad, 10))
        ad.setFullScreenContentCallback(InterstitialShowCallback(rewardedFallback, onResult, this, context))
        "Showing interstitial | rewardedFallback=$rewardedFallback".d()
        ad.show(activity)
        return true
    }
}
