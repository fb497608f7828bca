/*
 * Keeps at most one preloaded app open ad and its load time, requests a new one through
 * AppOpenAd.load, and shows it only when AdDisplayState and this manager's showing flag allow it.
 * AppOpenLoadCallback fills loadedAd and clears isLoading. AppOpenContentCallback updates the
 * showing flags and starts the next load after the ad closes or fails to show.
 */
package app.ads

import android.app.Activity
import android.content.Context
import app.tracking.AdDisplayState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads and shows app open ads. Log tags and messages are built but not written out.
 */
class AppOpenAdManager(
    val adUnitId: String,
    val maxAgeMs: Long,
    val showOnWarmStart: Boolean,
    val coldStartSkipCount: Int,
    val windowEnd: Int,
    val minIntervalMs: Int,
) {
    /**
     * Holds the ad until showIfAvailable takes it, and is set to null once the ad is taken or
     * found expired.
     */
    var loadedAd: AppOpenAd? = null
    var loadedTime: Long = 0L

    @Volatile
    var isLoading: Boolean = false

    @Volatile
    var isShowing: Boolean = false

    /**
     * An ad loaded at 1000 ms with maxAgeMs 3000 counts as fresh up to and including 4000 ms,
     * because 3000 is not greater than 3000, and expires after that.
     */
    fun isExpired(): Boolean = System.currentTimeMillis() - loadedTime > maxAgeMs

    fun loadAd(context: Context) {
        if (loadedAd != null && !isExpired()) {
            "BswAds/".plus("AppOpenAdManager")
            return
        }
        // isLoading stays true until a load callback clears it, so repeated calls during a request
        // send nothing.
        if (isLoading) {
            "BswAds/".plus("AppOpenAdManager")
            return
        }

        isLoading = true
        "Requesting app open ad | unit=$adUnitId"
        "BswAds/".plus("AppOpenAdManager")

        val request = AdRequest.Builder().build()
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            AppOpenLoadCallback(this),
        )
    }

    fun showIfAvailable(activity: Activity, context: Context) {
        if (AdDisplayState.showing) {
            "BswAds/".plus("AppOpenAdManager")
            return
        }
        if (isShowing) {
            "BswAds/".plus("AppOpenAdManager")
            return
        }
        if (!AdDisplayState.canShow(windowEnd, minIntervalMs)) {
            "BswAds/".plus("AppOpenAdManager")
            return
        }

        var current: AppOpenAd? = null

        loadedAd?.let {
            if (!isExpired()) {
                // The ad is cleared from loadedAd before it is shown, so the same ad is never
                // shown twice.
                val ad = loadedAd
                loadedAd = null
                current = ad
            } else {
                "BswAds/".plus("AppOpenAdManager")
                loadedAd = null
            }
        }

        val ad = current
        if (ad == null) {
            "BswAds/".plus("AppOpenAdManager")
            // With no usable ad, this call only starts a load, and a later call can show the
            // result.
            loadAd(context)
            return
        }

        // Paid-event listener bound to this ad
        ad.setOnPaidEventListener {
            ad.responseInfo.loadedAdapterResponseInfo
        }
        ad.setFullScreenContentCallback(AppOpenContentCallback(this, context))

        "BswAds/".plus("AppOpenAdManager")
        ad.show(activity)
    }
}
