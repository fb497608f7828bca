/*
 * Holds one activity reference and uses it to show a rewarded ad through BswAds. Each outcome goes
 * to a caller-supplied FullScreenContentCallback and to the observable adLoadingFailed flag. init
 * stores the activity and starts a load when the bridge is ready; showRewardedAd then checks ad
 * removal, a live activity and readiness before handing the tap to BswAds.handleWatchAdTap.
 * App-open suppression is begun just before that hand-off and ended in the catch, LoadFailed,
 * dismissal and failure paths, while MainActivity.dialogShowing marks the time the ad is on
 * screen.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.views.MainActivity
import com.nornelin.ads.BswAds
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.rewarded.RewardItem
import rewardedads.AdShowing
import rewardedads.LoadFailed
import rewardedads.LoadingInProgress

object InitRewardedAds {
    private var activity: Activity? = null

    /**
     * Becomes true after any refused or failed show and false once a show is actually attempted,
     * so observers see only the latest outcome.
     */
    var adLoadingFailed = MutableLiveData(false)
    const val TAG = "RewardedAds"

    /**
     * Replaces any earlier activity; when the bridge is not ready nothing is loaded here, and a
     * later show attempt reports "Ads not ready".
     */
    fun init(activity: Activity) {
        this.activity = activity
        if (BswAdsBridge.isReady()) {
            BswAds.loadRewarded()
        }
    }
    
    /**
     * Only drops the activity, so the next initIfNeeded call runs init again.
     */
    fun clear() {
        this.activity = null
    }

    /**
     * Reports bridge readiness only, not whether a rewarded ad is already cached.
     */
    fun hasLoadedRewardedAd(): Boolean = BswAdsBridge.isReady()

    fun initIfNeeded(activity: Activity) {
        if (InitRewardedAds.activity == null) {
            init(activity)
        }
    }

    fun showRewardedAd(
        fullScreenContentCallback: FullScreenContentCallback,
        action: ((RewardItem) -> Unit)? = null,
    ) {
        // The three guards run in order: ad removal, then a live activity, then readiness. Each
        // one reports an AdError with code 0 and domain "BswAds" before any suppression has begun,
        // so none has to be ended.
        if (Storage.getInstance().isAdRemoved) {
            adLoadingFailed.value = true
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                AdError(0, "Ads removed", "BswAds", null)
            )
            return
        }
        val act = activity
        if (act == null || act.isFinishing || act.isDestroyed) {
            adLoadingFailed.value = true
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                AdError(0, "No activity", "BswAds", null)
            )
            return
        }
        if (!BswAdsBridge.isReady()) {
            adLoadingFailed.value = true
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                AdError(0, "Ads not ready", "BswAds", null)
            )
            return
        }
        // Cleared before the attempt so a failure from an earlier call does not linger while this
        // one is pending.
        adLoadingFailed.value = false
        AdImeUtil.hideIme(act)
        // Must be balanced by endAppOpenSuppress on every way out, which the catch block, the
        // LoadFailed branch, onAdDismissed and onAdFailed each do.
        BswAdsBridge.beginAppOpenSuppress()
        val result = try {
            BswAds.handleWatchAdTap(
                act,
                { type, amount ->
                    onRewardEarned(action, type, amount)
                },
                {
                    onAdDismissed(fullScreenContentCallback)
                },
                { message ->
                    onAdFailed(fullScreenContentCallback, message)
                },
            )
        } catch (e: IllegalStateException) {
            e.message
            BswAdsBridge.endAppOpenSuppress()
            adLoadingFailed.value = true
            fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                AdError(0, e.message ?: "not ready", "BswAds", null)
            )
            return
        }
        // LoadingInProgress does nothing now; the outcome arrives later through the dismiss or
        // failure lambdas, which end the suppression.
        when (result) {
            is LoadFailed -> {
                BswAdsBridge.endAppOpenSuppress()
                adLoadingFailed.value = true
                fullScreenContentCallback.onAdFailedToShowFullScreenContent(
                    AdError(0, result.errorMessage, "BswAds", null)
                )
            }
            AdShowing -> {
                MainActivity.dialogShowing = true
                fullScreenContentCallback.onAdShowedFullScreenContent()
            }
            LoadingInProgress -> Unit
        }
    }

    private fun onRewardEarned(
        onUserEarnedRewardListener: ((RewardItem) -> Unit)?,
        type: String,
        amount: Int,
    ) {
        // Wraps the SDK's type and amount in a RewardItem; nothing happens when no action was
        // passed.
        onUserEarnedRewardListener?.invoke(
            object : RewardItem {
                override fun getType(): String = type
                override fun getAmount(): Int = amount
            },
        )
    }

    private fun onAdDismissed(
        fullScreenContentCallback: FullScreenContentCallback,
    ) {
        MainActivity.dialogShowing = false
        BswAdsBridge.endAppOpenSuppress()
        fullScreenContentCallback.onAdDismissedFullScreenContent()
    }

    /** The load-failure callback of a watch-ad tap, as the merged callback dispatcher calls it. */
    fun handleAdCallback(fullScreenContentCallback: FullScreenContentCallback, message: String) = onAdFailed(fullScreenContentCallback, message)

    private fun onAdFailed(
        fullScreenContentCallback: FullScreenContentCallback,
        message: String,
    ) {
        MainActivity.dialogShowing = false
        BswAdsBridge.endAppOpenSuppress()
        adLoadingFailed.value = true
        fullScreenContentCallback.onAdFailedToShowFullScreenContent(
            AdError(0, message, "BswAds", null)
        )
    }
}
