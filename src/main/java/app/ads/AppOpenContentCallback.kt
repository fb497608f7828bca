package app.ads

import android.content.Context
import app.tracking.AdDisplayState
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Full-screen callback for [AppOpenAdManager]. Log tags and messages are built but not written out.
 */
class AppOpenContentCallback(
    val manager: AppOpenAdManager,
    val context: Context,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        manager.isShowing = false
        // Both the manager flag and the shared AdDisplayState flag are reset, because showAd
        // refuses to show while either is set.
        AdDisplayState.showing = false
        AdDisplayState.lastDismissedAt = System.currentTimeMillis()
        "BswAds/".plus("AppOpenAdManager")
        // Load the next ad
        manager.loadAd(context)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        manager.isShowing = false
        AdDisplayState.showing = false
        "App open ad failed to show | code=${error.code}"
        "BswAds/".plus("AppOpenAdManager")
        // Discard the ad and load another one.
        manager.loadedAd = null
        manager.loadAd(context)
    }

    /**
     * The flags are raised only here, once the ad has appeared, not when showAd asks for it.
     */
    override fun onAdShowedFullScreenContent() {
        manager.isShowing = true
        AdDisplayState.showing = true
        "BswAds/".plus("AppOpenAdManager")
    }
}
