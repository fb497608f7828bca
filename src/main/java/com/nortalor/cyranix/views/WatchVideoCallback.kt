package com.nortalor.cyranix.views

import com.nortalor.cyranix.contracts.Callback
import com.nortalor.cyranix.views.dialogs.WatchVideoForPowerUpDialog

/** The watch-a-video-for-a-power-up dialog tells the game whether the reward was earned. */
class WatchVideoCallback(private val activity: MainActivity, private val callback: Callback?) :
    WatchVideoForPowerUpDialog.RewardResultCallback {
    override fun onRewardResult(rewardEarned: Boolean) {
        if (!activity.isFinishing) callback?.onResponse(rewardEarned)
    }

    override fun onDismiss() {
    }
}
