/*
 * Moves the slider to each animated x value; the animator must produce Int values or the cast
 * fails.
 */
package com.nortalor.cyranix.views.game

import android.animation.ValueAnimator

internal class SliderUpdateListener(private val tutorial: GameTutorial) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val x = valueAnimator.animatedValue as Int
        tutorial.sliderView.x = x.toFloat()
    }
}
