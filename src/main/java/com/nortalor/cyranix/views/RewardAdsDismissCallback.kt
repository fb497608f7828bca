/*
 * Clears the activity's reference to the rewarded-ads fragment when that dialog closes.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.views.main.RewardAdsFragment

internal class RewardAdsDismissCallback(private val activity: MainActivity) : RewardAdsFragment.RewardedAdsDialogCallback {
    override fun onDismiss() { activity.rewardAdsFragment = null }
}
