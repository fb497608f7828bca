/*
 * Follows an animation that returns the slider to initialX. The action button stays disabled while
 * it runs, and both end and cancel put the slider at initialX, re-enable the button and mark the
 * slide ready.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator

internal open class SlideResetListener(private val tutorial: GameTutorial) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        tutorial.actionButton.isEnabled = false
        tutorial.isAnimating = true
    }

    override fun onAnimationEnd(animator: Animator) {
        // Setting x directly puts the slider exactly at initialX whatever the last animated frame
        // was.
        tutorial.sliderView.x = tutorial.initialX.toFloat()
        tutorial.actionButton.isEnabled = true
        tutorial.isSlideReady = true
        tutorial.isAnimating = false
    }

    override fun onAnimationCancel(animator: Animator) {
        // Cancel repeats the end steps, so an interrupted reset leaves the same state as a
        // finished one.
        tutorial.sliderView.x = tutorial.initialX.toFloat()
        tutorial.actionButton.isEnabled = true
        tutorial.isSlideReady = true
        tutorial.isAnimating = false
    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
