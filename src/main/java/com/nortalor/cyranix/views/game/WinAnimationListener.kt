/*
 * Logs each lifecycle event of the win animation and forwards only the end to the GameView
 * callback. The end fires after a normal finish and also after a cancel, because Android's
 * Animator calls onAnimationEnd after onAnimationCancel.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.utils.Utilities

class WinAnimationListener(private val callback: GameView.AnimationCallback) : Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator) {
        Utilities.logD("GameTutorial", "onAnimation End WinAnimation")
        callback.onAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
        Utilities.logD("GameTutorial", "onAnimation Cancel WinAnimation")
    }

    override fun onAnimationStart(animation: Animator) {
        Utilities.logD("GameTutorial", "onAnimation Start WinAnimation")
    }

    override fun onAnimationRepeat(animation: Animator) {
        Utilities.logD("GameTutorial", "onAnimation Repeat WinAnimation")
    }
}
