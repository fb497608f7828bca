/*
 * Tracks one interstitial's full-screen lifecycle in the shared AdDisplayState flags and reports
 * the outcome through onResult. On dismissal it stamps the time into one of two fields, chosen by
 * rewardedFallback, then reports true. On a show failure it clears the manager's cached entry and
 * reports false. Both paths then request the next ad.
 */
package ads.interstitial

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import app.tracking.AdDisplayState

class InterstitialShowCallback(
    val rewardedFallback: Boolean,
    val onResult: (Boolean) -> Unit,
    val manager: InterstitialManager,
    val appContext: Context,
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        AdDisplayState.showing = true
        "Interstitial displayed | rewardedFallback=$rewardedFallback".d()
    }

    override fun onAdDismissedFullScreenContent() {
        AdDisplayState.showing = false
        if (rewardedFallback) {
            AdDisplayState.lastFallbackDismissedAt = System.currentTimeMillis()
        } else {
            AdDisplayState.lastDismissedAt = System.currentTimeMillis()
        }
        onResult(true)
        // The reload runs after onResult and uses the stored context, not an activity.
        manager.loadAd(appContext)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        AdDisplayState.showing = false
        "Interstitial failed to show | code=${adError.code}".d()
        manager.cache.entry = null
        onResult(false)
        manager.loadAd(appContext)
    }
}
