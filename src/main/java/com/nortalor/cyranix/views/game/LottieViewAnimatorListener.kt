/*
 * Tears down a Lottie view once its animation ends: clears any view animation, hides it with GONE
 * and removes every animator listener, this one included.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.airbnb.lottie.LottieAnimationView

internal class LottieViewAnimatorListener(private val animationView: LottieAnimationView?) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        animationView!!.clearAnimation()
        animationView.visibility = View.GONE
        animationView.removeAllAnimatorListeners()
    }
}
