package rewardedads

import android.app.Activity
import android.content.Context
import adevents.AdEventHandler
import ads.interstitial.InterstitialManager
import cache.AdCache
import com.nornelin.ads.rewarded_interstitial.RewardedInterstitialAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Loads and plays a rewarded ad.
 */
internal class RewardedManager(
    val adUnitId: String?,
    val cache: AdCache,
    val interstitialManager: InterstitialManager,
    internal val rewardedInterstitialManager: RewardedInterstitialAdManager?,
) {
    /** Guards against a burst of calls launching multiple concurrent loads. */
    @Volatile
    private var loading = false

    /**
     * A tap that arrived while loading was still in progress, queued so it can be
     * played the moment the ad lands instead of silently dropping the click.
     */
    @Volatile
    var pendingTap: PendingTap? = null

    /** Loads a rewarded ad if one is not already cached or loading. No-op for a null unit id. */
    fun load(context: Context) {
        val adUnitId = adUnitId ?: return
        // A cached ad makes loading unnecessary.
        if (cache.peekRewarded() != null) {
            return
        }
        if (loading) {
            return
        }
        // Set before the request starts, so calls made during loading return early.
        loading = true
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                loading = false
                cache.rewardedAd = ad
                dispatchPendingTap(context)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                loading = false
                val tap = pendingTap ?: return
                pendingTap = null
                tap.onLoadFailed("Ad could not be loaded")
            }
        })
    }

    /**
     * Plays a deferred tap if one is queued, on the UI thread of the tap's activity.
     */
    fun dispatchPendingTap(context: Context) {
        val tap = pendingTap ?: return
        // Cleared before posting, so one queued tap is played at most once.
        pendingTap = null
        tap.activity.runOnUiThread {
            // The ad leaves the cache before it is shown, as in BswAds.handleWatchAdTap.
            val ad = cache.peekRewarded()
            if (ad == null) {
                tap.onLoadFailed("Ad could not be loaded")
            } else {
                cache.rewardedAd = null
                showRewardedAd(ad, tap.activity, context, tap.onRewardEarned, tap.onDismissed)
            }
        }
    }

    /** The rewarded interstitial loaded in place of a rewarded ad: it serves the queued tap. */
    fun onFallbackLoaded(context: Context) {
        val tap = pendingTap ?: return
        pendingTap = null
        tap.activity.runOnUiThread {
            val shown = rewardedInterstitialManager?.showAd(tap.activity, context, tap.onRewardEarned, tap.onDismissed) ?: false
            if (!shown) tap.onLoadFailed("Ad could not be loaded")
        }
    }

    /** The rewarded interstitial failed to load in place of a rewarded ad: the queued tap fails. */
    fun onFallbackFailed() {
        val tap = pendingTap ?: return
        pendingTap = null
        tap.onLoadFailed("Ad could not be loaded")
    }

    fun showRewardedAd(
        ad: RewardedAd,
        activity: Activity,
        context: Context,
        onRewardEarned: Function2<String, Int, Unit>,
        onDismissed: () -> Unit,
    ) {
        ad.setOnPaidEventListener(AdEventHandler(ad, 14))
        // adType 0 must stay paired with this manager, because the callback casts owner according
        // to it.
        ad.setFullScreenContentCallback(RewardedAdCallback(onDismissed, this, context, adType = 0))
        ad.show(activity, RewardEarnedListener(onReward = onRewardEarned, adType = 0))
    }

}
