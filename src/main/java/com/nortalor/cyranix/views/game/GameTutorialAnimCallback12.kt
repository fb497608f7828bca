package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

/**
 * Moves the tutorial to its next step once this animation stops.
 */
class GameTutorialAnimCallback12(val callback: TutCallBack?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        callback?.onStepStarted()
    }

    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * Cancellation advances too, so an interrupted animation cannot strand the tutorial.
     */
    override fun onAnimationCancel(animation: Animator) {
        callback?.onStepStarted()
    }
}
