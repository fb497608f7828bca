/*
 * Resets the view's rotation to zero when the animation ends, so it does not stay tilted; Android
 * also calls onAnimationEnd after a cancel, and the other callbacks do nothing.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.view.View

class RotationResetListener(private val view: View?) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        if (view != null) {
            view.rotation = 0F
        }
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
