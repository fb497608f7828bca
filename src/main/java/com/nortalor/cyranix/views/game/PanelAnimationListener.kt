package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.Animation

/**
 * Slides of the overlay panel end here. Built without a fragment it only serves as a base whose
 * subclasses override onAnimationEnd.
 */
internal open class PanelAnimationListener(private val fragment: GameFragment? = null) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        val fragment = fragment ?: return
        // Each finished animation flips overlayLayout between GONE and VISIBLE and keeps
        // bannerShown matching it; a null layout changes neither.
        if (fragment.overlayLayout != null && fragment.bannerShown) {
            fragment.overlayLayout!!.visibility = View.GONE
            fragment.bannerShown = false
        } else if (fragment.overlayLayout != null && !fragment.bannerShown) {
            fragment.overlayLayout!!.visibility = View.VISIBLE
            fragment.bannerShown = true
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
