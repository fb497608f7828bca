/*
 * Follows a slider animation away from its start position. On start it marks the tutorial as
 * animating and not slide-ready; on end it re-enables the action button.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator

internal class SlideOffsetListener(private val tutorial: GameTutorial, private val offset: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {
        tutorial.isSlideReady = false
        tutorial.isAnimating = true
    }

    override fun onAnimationEnd(animator: Animator) {
        tutorial.actionButton.isEnabled = true
        tutorial.isAnimating = false
    }

    override fun onAnimationCancel(animator: Animator) {
        // A cancelled animation places the slider straight at initialX plus offset, for example
        // 100 + 40 gives x 140, and isSlideReady stays false.
        tutorial.sliderView.x = (tutorial.initialX + offset).toFloat()
        tutorial.isAnimating = false
    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
