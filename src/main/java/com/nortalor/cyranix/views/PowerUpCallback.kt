package com.nortalor.cyranix.views

import com.nortalor.cyranix.utils.FontCache
import com.nortalor.cyranix.views.dialogs.PowerUpByAdsDialog
import com.nortalor.cyranix.views.game.GameFragmentCallbacks

/**
 * The power-up offer dialog: the game learns whether the reward was earned; a closed dialog is
 * dropped so the next offer builds a new one.
 */
class PowerUpCallback(private val activity: MainActivity, private val callbacks: GameFragmentCallbacks) :
    PowerUpByAdsDialog.CallBack1 {
    override fun onDismiss() {
        activity.powerUpByAdsDialog = null
    }

    override fun onError(error: String?) {
        if (error != null) FontCache.CustomToast.getInstance().showMessage(error)
    }

    override fun onRewardResult(success: Boolean) {
        if (!activity.isFinishing) callbacks.onResponse(success)
    }
}
