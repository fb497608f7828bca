package rewardedads

import android.app.Activity
import android.content.Context
import ads.cache.AdCache
import ads.interstitial.InterstitialManager
import callback.ActionCallback
import com.applovin.impl.sdk.network.f_2
import com.nornelin.ads.rewarded_interstitial.RewardedInterstitialAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.internal.ads.vf_2
import events.AdEventHandler

/**
 * Loads and plays a rewarded ad.
 */
class RewardedAdManager(
    private val unitId: String?,
    private val cache: AdCache,
    private val interstitialManager: InterstitialManager,
    private val rewardedInterstitialManager: RewardedInterstitialAdManager,
) {
    /** Guards against a burst of calls launching multiple concurrent loads. */
    @Volatile
    private var loading = false

    /**
     * A tap that arrived while loading was still in progress, queued so it can be
     * played the moment the ad lands instead of silently dropping the click.
     */
    @Volatile
    private var pendingTap: PendingTap? = null

    /** Loads a rewarded ad if one is not already cached or loading. No-op for a null unit id. */
    fun load(context: Context) {
        val adUnitId = unitId ?: return
        // A cached ad makes loading unnecessary.
        if (cache.get() != null) {
            return
        }
        if (loading) {
            return
        }
        // Set before the request starts, so calls made during loading return early.
        loading = true
        RewardedAd.load(context, adUnitId, AdRequest.Builder().build(), vf_2(this, context))
    }

    /**
     * Plays a deferred tap if one is queued, on the UI thread of the tap's activity.
     */
    fun dispatchPendingTap(context: Context) {
        val tap = pendingTap ?: return
        // Cleared before posting, so one queued tap is played at most once.
        pendingTap = null
        tap.activity.runOnUiThread(f_2(20, tap, this, context))
    }

    fun show(
        ad: RewardedAd,
        activity: Activity,
        context: Context,
        onRewardEarned: Function2<String, Int?, Unit>,
        onDismissed: ActionCallback,
    ) {
        ad.d(AdEventHandler(ad, 14))
        // adType 0 must stay paired with this manager, because the callback casts owner according
        // to it.
        ad.setFullScreenContentCallback(RewardedAdCallback(onDismissed, this, context, adType = 0))
        ad.show(activity, RewardEarnedListener(onReward = onRewardEarned, adType = 0))
    }

}
