/*
 * Animator listener that passes both a cancel and a normal end of the animation to the callback's
 * onStepStarted.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialAnimCallback12(val callback: TutCallBack?) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }
    override fun onAnimationEnd(animation: Animator) {
        // After a cancel the end event is skipped; the flag is cleared only in onAnimationStart.
        if (!cancelled) callback?.onStepStarted()
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        // Set before the callback so the end event that follows the cancel sees it.
        cancelled = true
        callback?.onStepStarted()
    }
}
