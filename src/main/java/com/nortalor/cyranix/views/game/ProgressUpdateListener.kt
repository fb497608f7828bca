/*
 * Sets the tutorial's moving view x to each animated value, which is cast to Int, so the animator
 * must be built with ofInt.
 */
package com.nortalor.cyranix.views.game

import android.animation.ValueAnimator

class ProgressUpdateListener(private val tutorial: GameTutorial) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        tutorial.movingView!!.x = (animation.animatedValue as Int).toFloat()
    }
}
