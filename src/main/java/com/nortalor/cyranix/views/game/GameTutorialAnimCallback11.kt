/*
 * Animator listener that calls the callback's onStepStarted once per animation run, whether the
 * run ends normally or is cancelled.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialAnimCallback11(val callback: TutCallBack?) : Animator.AnimatorListener {
    private var advanced = false

    override fun onAnimationStart(animation: Animator) {
        advanced = false
    }
    override fun onAnimationEnd(animation: Animator) {
        // cancel() on an Animator reports onAnimationCancel and then onAnimationEnd, so this flag
        // stops a second call; onAnimationStart clears it.
        if (advanced) return
        advanced = true
        callback?.onStepStarted()
    }

    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {
        if (advanced) return
        advanced = true
        callback?.onStepStarted()
    }
}
