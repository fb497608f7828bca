/*
 * Returns a view's rotation to 0 degrees when an Animator ends; cancellation leaves the rotation
 * as it is, and a null view is ignored.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.view.View

internal class CardRotationResetListener(private val rotatedView: View?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        rotatedView?.setRotation(0f)
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
