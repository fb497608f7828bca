/*
 * Runs a one-shot callback after a ViewPropertyAnimator finishes, first clearing the animator's
 * listener so later animations on the same view do not fire it again.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import com.nortalor.cyranix.utils.listeners.OnFunction1

internal class CardFlipListener(
    private val animator: ViewPropertyAnimator?,
    private val callback: OnFunction1
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animator!!.setListener(null)
        callback.invoke()
    }
}
