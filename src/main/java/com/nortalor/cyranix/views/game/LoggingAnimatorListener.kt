/*
 * Logs each animator lifecycle event under the GameTutorial tag and, on end, notifies an optional
 * GameView.AnimationCallback.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.utils.Utilities

internal open class LoggingAnimatorListener(private val animationCallback: GameView.AnimationCallback?) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        Utilities.logD("GameTutorial", "onAnimation Start")
    }

    override fun onAnimationEnd(animator: Animator) {
        // The callback runs before the end is logged. Animator calls onAnimationEnd after
        // onAnimationCancel, so a cancelled animation triggers the callback too.
        if (animationCallback != null) {
            animationCallback.onAnimationEnd()
        }
        Utilities.logD("GameTutorial", "onAnimation End")
    }

    override fun onAnimationCancel(animator: Animator) {
        Utilities.logD("GameTutorial", "onAnimation Cancel")
    }

    override fun onAnimationRepeat(animator: Animator) {
        Utilities.logD("GameTutorial", "onAnimation Repeat")
    }
}
