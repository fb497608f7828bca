/*
 * Logs each Animator event under the GF_move_ tag. When the animation ends, it hands control to
 * the optional GameView.AnimationCallback.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.utils.Utilities

internal class AnimatorEndCallback(private val callback: GameView.AnimationCallback?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        Utilities.logD("GF_move_", "onAnimation Start WinAnimation")
    }

    /**
     * Animator.cancel() also calls onAnimationEnd after onAnimationCancel, so the callback runs
     * after a cancel too.
     */
    override fun onAnimationEnd(animation: Animator) {
        Utilities.logD("GF_move_", "onAnimation End WinAnimation")
        // The log line comes before the callback here. A null callback leaves only the log.
        if (callback != null) callback.onAnimationEnd()
    }

    override fun onAnimationCancel(animation: Animator) {
        Utilities.logD("GF_move_", "onAnimation Cancel WinAnimation")
    }

    override fun onAnimationRepeat(animation: Animator) {
        Utilities.logD("GF_move_", "onAnimation Repeat WinAnimation")
    }
}
