/*
 * Keeps the shared AdDisplayState flags current for a full-screen ad. After the ad closes or fails
 * to show, it runs onDismissed and then starts the next load on its owner. adType picks which
 * manager type owner is cast to, and a mismatched owner throws ClassCastException at that cast.
 */
package rewardedads

import android.content.Context
import app.tracking.AdDisplayState
import com.nornelin.ads.rewarded_interstitial.RewardedInterstitialAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Tracks the display state of a full-screen ad and reloads through its owner once it is gone.
 *
 * [adType] 0 means [owner] is a [RewardedManager]; anything else means a [RewardedInterstitialAdManager].
 */
class RewardedAdCallback(
    private val onDismissed: () -> Unit,
    private val owner: Any,
    private val context: Context,
    private val adType: Int,
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // Clears the flag and stamps the close time before onDismissed and the reload run.
        AdDisplayState.showing = false
        AdDisplayState.lastShownMillis = System.currentTimeMillis()
        when (adType) {
            0 -> {
                onDismissed()
                (owner as RewardedManager).load(context)
            }
            else -> {
                onDismissed()
                (owner as RewardedInterstitialAdManager).loadAd(context, null, null)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(e: AdError) {
        // Unlike dismissal, a failed show leaves lastShownMillis unchanged.
        AdDisplayState.showing = false
        when (adType) {
            0 -> {
                onDismissed()
                (owner as RewardedManager).load(context)
            }
            else -> {
                onDismissed()
                (owner as RewardedInterstitialAdManager).loadAd(context, null, null)
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        // Both branches set the same flag, so adType has no effect here.
        when (adType) {
            0 -> {
                AdDisplayState.showing = true
            }
            else -> {
                AdDisplayState.showing = true
            }
        }
    }
}
