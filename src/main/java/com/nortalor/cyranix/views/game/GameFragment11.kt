package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.Animation

internal class GameFragment11(private val fragment: GameFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // Each finished animation flips overlayLayout between GONE and VISIBLE and keeps
        // isBannerShown matching it; a null layout changes neither.
        if (fragment.overlayLayout != null && fragment.isBannerShown) {
            fragment.overlayLayout!!.visibility = View.GONE
            fragment.isBannerShown = false
        } else if (fragment.overlayLayout != null && !fragment.isBannerShown) {
            fragment.overlayLayout!!.visibility = View.VISIBLE
            fragment.isBannerShown = true
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
