package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

/**
 * Moves the tutorial to its next step once this animation stops.
 */
class GameTutorialAnimCallback11(val callback: TutCallBack?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        callback?.onStepStarted()
    }

    override fun onAnimationRepeat(animation: Animator) {}
    /**
     * A cancelled animation also advances, so the tutorial is not left waiting.
     */
    override fun onAnimationCancel(animation: Animator) {
        callback?.onStepStarted()
    }
}
