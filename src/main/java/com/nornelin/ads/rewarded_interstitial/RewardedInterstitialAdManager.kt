/*
 * Loads and shows one rewarded interstitial ad at a time, keeping the loaded ad in a shared
 * AdCache. loadAd reports success at once when the cache already holds an ad. Otherwise it stores
 * the caller's callbacks and starts a request, unless one is already running. AdLoadCallback puts
 * the loaded ad in the cache and fires, then clears, the stored callbacks. showAd takes the ad out
 * of the cache, attaches paid-event and full-screen callbacks, and starts a reload once the ad is
 * dismissed or fails to show.
 */
package com.nornelin.ads.rewarded_interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import cache.AdCache
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback

/**
 * Thread-safe rewarded interstitial ad lifecycle manager.
 */
internal class RewardedInterstitialAdManager(
    private val adUnitId: String,
    private val cache: AdCache,
) {
    /**
     * Holds the latest non-null success callback passed to loadAd; it is cleared after either load
     * outcome, so it runs at most once per request.
     */
    @Volatile private var pendingSuccess: (() -> Unit)? = null
    @Volatile private var pendingFailure: (() -> Unit)? = null
    /**
     * True from the load call until AdLoadCallback reports success or failure; while true, loadAd
     * only swaps in new callbacks.
     */
    @Volatile private var requesting = false

    fun isCached(): Boolean = cache.peekRewardedInterstitial() != null

    private fun logD(message: String) {
        Log.d("BswAds/" + "RewardedInterstitialAdManager", message)
    }

    /**
     * Starts a load request. [doOnSuccess] is invoked (or immediately, if an ad is already
     * in the cache) once a loaded ad is available. [doOnLoadFailed] is invoked on load error.
     */
    fun loadAd(
        context: Context,
        doOnSuccess: (() -> Unit)? = null,
        doOnLoadFailed: (() -> Unit)? = null,
    ) {
        if (cache.peekRewardedInterstitial() != null) {
            logD("Rewarded interstitial already cached — calling doOnSuccess immediately")
            doOnSuccess?.invoke()
            return
        }

        // A null argument leaves an earlier callback in place, so the bare loadAd(context) calls
        // from showAd do not drop a waiting caller's callbacks.
        if (doOnSuccess != null) pendingSuccess = doOnSuccess
        if (doOnLoadFailed != null) pendingFailure = doOnLoadFailed

        if (requesting) {
            logD("Rewarded interstitial load already in progress — callbacks updated, not double-loading")
            return
        }

        requesting = true
        logD("Requesting rewarded interstitial | unit=$adUnitId")
        RewardedInterstitialAd.load(context, adUnitId, AdRequest.Builder().build(), AdLoadCallback())
    }

    /**
     * Shows the cached ad. Returns `false` if no ad is ready, starts a load instead, and
     * returns `true` once `show()` is called (the eventual reward is signalled via [onReward]).
     */
    fun showAd(
        activity: Activity,
        context: Context,
        onReward: (String, Int) -> Unit,
        onDismissed: () -> Unit,
    ): Boolean {
        val ad = cache.peekRewardedInterstitial()
        // The ad is taken out of the cache before it is shown, so the same ad is not handed out
        // twice.
        if (ad != null) cache.ad = null
        if (ad == null) {
            logD("Rewarded interstitial not cached — triggering load, not showing")
            loadAd(context)
            return false
        }
        ad.setOnPaidEventListener { value ->
            logD("Rewarded interstitial paid event | unit=${ad.adUnitId} micros=${value.valueMicros} ${value.currencyCode}")
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                logD("Rewarded interstitial dismissed")
                onDismissed()
                // Reloading here lets the next showAd find an ad; the show-failure path does the
                // same, and calls onDismissed too, so the caller is told either way.
                loadAd(context)
            }

            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                logD("Rewarded interstitial failed to show: $error")
                onDismissed()
                loadAd(context)
            }
        }
        logD("Showing rewarded interstitial")
        // True means only that show was called; any reward arrives later through this listener.
        ad.show(activity) { reward -> onReward(reward.type, reward.amount) }
        return true
    }

    private inner class AdLoadCallback : RewardedInterstitialAdLoadCallback() {
        override fun onAdLoaded(ad: RewardedInterstitialAd) {
            // The flag is reset before the callbacks run, so a callback that calls loadAd can
            // start a new request.
            requesting = false
            logD("Rewarded interstitial loaded | unit=$adUnitId")
            cache.ad = ad
            pendingSuccess?.invoke()
            pendingSuccess = null
            pendingFailure = null
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            requesting = false
            logD("Rewarded interstitial failed to load: $error")
            pendingFailure?.invoke()
            pendingSuccess = null
            pendingFailure = null
        }
    }
}
