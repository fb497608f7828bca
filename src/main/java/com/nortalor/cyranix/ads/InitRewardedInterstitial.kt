/*
 * Shows a rewarded interstitial through BswAds, first loading it and waiting when none is cached.
 * A request that finds no cached ad stores its callback and reward action, sets needToShowAd,
 * starts a load and polls the cache every 250 ms on the activity's decor view. The first poll that
 * finds the ad, or a direct show of a cached one, goes through doShow to FullScreenShow, whose
 * lambdas report shown, dismissed or failed to the callback. App-open suppression begun in doShow
 * ends on dismissal or show failure, and dismissal also starts loading the next ad; clear drops
 * all pending state.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import com.nortalor.cyranix.views.MainActivity
import com.nornelin.ads.BswAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem

object InitRewardedInterstitial {
    const val TAG = "RewardedInterstitialAds"
    private var activity: Activity? = null
    /**
     * Marks a show request that is still waiting for the cache; it is cleared at the start of each
     * show and whenever polling finishes either way.
     */
    private var needToShowAd = false
    /**
     * pollThenShow stops without reporting once this is null, so clear also ends a running poll.
     */
    private var pendingCallback: FullScreenContentCallback? = null
    private var pendingRewardAction: ((RewardItem) -> Unit)? = null

    fun init(activity: Activity) {
        this.activity = activity
        if (BswAdsBridge.isReady()) {
            BswAds.loadRewardedInterstitial()
        }
    }

    fun clear() {
        this.activity = null
        needToShowAd = false
        pendingCallback = null
        pendingRewardAction = null
    }

    /**
     * False whenever the bridge is not ready or the reflective cache check fails for any reason.
     */
    fun hasLoadedRewardedInterstitialAd(): Boolean {
        if (!BswAdsBridge.isReady()) return false
        return isRiCached()
    }

    // Reads the cache state of the SDK's private rewarded-interstitial manager by reflection.
    private fun isRiCached(): Boolean =
        runCatching {
            val m = BswAds::class.java.getDeclaredField("rewardedInterstitialManager")
            m.isAccessible = true
            // A null manager makes isRiCached return false; a missing field or method or a
            // non-Boolean result is turned into false by getOrDefault.
            val manager = m.get(BswAds) ?: return false
            manager.javaClass.getMethod("isCached").invoke(manager) as Boolean
        }.getOrDefault(false)

    /**
     * With a cached ad it shows only if a show is pending and a callback is given; otherwise it
     * only preloads. With no cached ad it queues the callback and polls just in that same pending
     * case.
     */
    fun loadRewardedInterstitialAd(
        fullScreenContentCallback: FullScreenContentCallback?,
        action: ((RewardItem) -> Unit)? = null,
    ) {
        if (!BswAdsBridge.isReady()) return
        if (isRiCached()) {
            if (needToShowAd && fullScreenContentCallback != null) {
                showRewardedInterstitialAd(
                    fullScreenContentCallback,
                    action,
                )
            }
            return
        }
        if (needToShowAd && fullScreenContentCallback != null) {
            pendingCallback = fullScreenContentCallback
            pendingRewardAction = action
        }
        BswAds.loadRewardedInterstitial()
        if (needToShowAd && fullScreenContentCallback != null) {
            pollThenShow(attempt = 0)
        }
    }

    fun showRewardedInterstitialAd(
        fullScreenCallback: FullScreenContentCallback,
        action: ((RewardItem) -> Unit)? = null,
    ) {
        // Reset first so a failed show leaves no request outstanding; the uncached branch sets it
        // again.
        needToShowAd = false
        val act = activity
        if (act == null) {
            fullScreenCallback.onAdFailedToShowFullScreenContent(
                AdError(0, "No activity", "BswAds", null)
            )
            return
        }
        if (!BswAdsBridge.isReady()) {
            fullScreenCallback.onAdFailedToShowFullScreenContent(
                AdError(0, "Ads not ready", "BswAds", null)
            )
            return
        }
        // Starts a load and polling instead of failing, so the caller's callback fires later with
        // either the show or "Ad could not be loaded".
        if (!isRiCached()) {
            needToShowAd = true
            pendingCallback = fullScreenCallback
            pendingRewardAction = action
            BswAds.loadRewardedInterstitial()
            pollThenShow(attempt = 0)
            return
        }
        doShow(act, fullScreenCallback, action)
    }

    // Checks every 250 ms, up to 40 attempts, whether the ad has been cached, then shows it.
    private fun pollThenShow(attempt: Int) {
        // If clear has run meanwhile, polling ends here without any callback.
        val act = activity ?: return
        val cb = pendingCallback ?: return
        if (isRiCached()) {
            needToShowAd = false
            val reward = pendingRewardAction
            pendingCallback = null
            pendingRewardAction = null
            doShow(act, cb, reward)
            return
        }
        // Attempt 0 checks at once and each later attempt waits 250 ms, so the 41st check at
        // attempt 40 comes about 40 × 250 = 10000 ms after the request, and then the request is
        // failed.
        if (attempt >= 40) {
            needToShowAd = false
            pendingCallback = null
            pendingRewardAction = null
            MainActivity.dialogShowing = false
            cb.onAdFailedToShowFullScreenContent(
                AdError(0, "Ad could not be loaded", "BswAds", null)
            )
            return
        }
        // The delay is posted on the decor view from the UI thread; when the activity has no
        // window, no further poll is scheduled.
        act.runOnUiThread { schedulePoll(act, attempt) }
    }

    private fun schedulePoll(activity: Activity, nextAttempt: Int) {
        activity.window?.decorView?.postDelayed({
            pollAgain(nextAttempt)
        }, 250L)
    }

    /**
     * Advances the counter, so the delayed run for attempt 3 checks as attempt 4.
     */
    fun pollAgain(nextAttempt: Int) {
        pollThenShow(nextAttempt + 1)
    }

    private fun doShow(
        act: Activity,
        cb: FullScreenContentCallback,
        reward: ((RewardItem) -> Unit)?,
    ) {
        // Ended by onInterstitialDismissed or onShowFailed, whichever FullScreenShow reports.
        BswAdsBridge.beginAppOpenSuppress()
        FullScreenShow.run(
            { done ->
                showWithDone(act, reward, done)
            },
            {
                MainActivity.dialogShowing = true
                cb.onAdShowedFullScreenContent()
            },
            {
                onInterstitialDismissed(cb)
            },
            {
                onShowFailed(cb)
            },
        )
    }

    private fun showWithDone(
        activity: Activity,
        onUserEarnedReward: ((RewardItem) -> Unit)?,
        done: () -> Unit,
    ) {
        // The done function from FullScreenShow is passed to BswAds as its completion callback,
        // which lets FullScreenShow learn when the ad finishes.
        BswAds.showRewardedInterstitial(
            activity,
            { type, amount ->
                onInterstitialRewardEarned(onUserEarnedReward, type, amount)
            },
            done,
        )
    }

    private fun onInterstitialRewardEarned(
        onUserEarnedRewardListener: ((RewardItem) -> Unit)?,
        type: String,
        amount: Int,
    ) {
        onUserEarnedRewardListener?.invoke(
            object : RewardItem {
                override fun getType(): String = type
                override fun getAmount(): Int = amount
            },
        )
    }

    private fun onInterstitialDismissed(
        fullScreenContentCallback: FullScreenContentCallback,
    ) {
        MainActivity.dialogShowing = false
        BswAdsBridge.endAppOpenSuppress()
        fullScreenContentCallback.onAdDismissedFullScreenContent()
        // Starts loading the next ad right after dismissal, so a later request is more likely to
        // find one cached.
        if (BswAdsBridge.isReady()) {
            BswAds.loadRewardedInterstitial()
        }
    }

    /**
     * Ends the suppression begun in doShow and reports a fixed "Ad was not shown" error with code
     * 0.
     */
    private fun onShowFailed(fullScreenContentCallback: FullScreenContentCallback) {
        BswAdsBridge.endAppOpenSuppress()
        fullScreenContentCallback.onAdFailedToShowFullScreenContent(
            AdError(0, "Ad was not shown", "BswAds", null)
        )
    }
}
