/*
 * Shows statusText2 for the length of a view animation: VISIBLE on start, INVISIBLE on end, so it
 * keeps its layout space.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.Animation

internal class StatusTextVisibilityListener(private val fragment: GameFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        fragment.statusText2!!.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        fragment.statusText2!!.visibility = View.INVISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
