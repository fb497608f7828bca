package rewardedads

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Forwards an AdMob reward to a callback as its type and amount.
 *
 * [adType] is 0 for the rewarded ad manager and anything else for the rewarded interstitial one.
 */
class RewardEarnedListener(
    private val onReward: Function2<String, Int, Unit>,
    private val adType: Int,
) : OnUserEarnedRewardListener {

    /**
     * Both branches forward the same type and amount, so adType does not change behaviour here.
     */
    override fun onUserEarnedReward(reward: RewardItem) {
        when (adType) {
            0 -> {
                onReward(reward.type, reward.amount)
            }
            else -> {
                onReward(reward.type, reward.amount)
            }
        }
    }
}
