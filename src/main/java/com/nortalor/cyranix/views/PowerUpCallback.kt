package com.nortalor.cyranix.views

import com.nortalor.cyranix.views.dialogs.PowerUpByAdsDialog
import com.nortalor.cyranix.views.game.GameFragmentCallbacks

/**
 * The power-up offer dialog: the game learns of an earned video or the chosen subscription; a
 * closed dialog is dropped so the next offer builds a new one.
 */
class PowerUpCallback(private val activity: MainActivity, private val callbacks: GameFragmentCallbacks) :
    PowerUpByAdsDialog.RewardResultCallback {
    override fun onDismiss() {
        activity.powerUpByAdsDialog = null
    }

    // The subscribe button hands on the offered product's id, which the game sends to the store.
    override fun onError(error: String?) {
        if (!activity.isFinishing) callbacks.onResponse(error)
    }

    // An earned video unlocks the power-up: the game reads it as "video", and the offer closes
    // its own way (countdownRunnable reports onDismiss, then dismisses).
    override fun onRewardResult(success: Boolean) {
        if (success && !activity.isFinishing) {
            callbacks.onResponse("video")
            activity.powerUpByAdsDialog?.countdownRunnable?.run()
        }
    }
}
