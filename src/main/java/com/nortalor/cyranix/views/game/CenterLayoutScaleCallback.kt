/*
 * Toggles the fragment's center layout when each view animation ends, keeping isPendingInvite
 * matched to its visibility: true turns GONE and false, false turns VISIBLE and true.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.Animation

internal class CenterLayoutScaleCallback(private val fragment: GameFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // Nothing changes when centerLayout is null.
        if (fragment.centerLayout != null && fragment.isPendingInvite) {
            fragment.centerLayout!!.visibility = View.GONE
            fragment.isPendingInvite = false
        } else if (fragment.centerLayout != null && !fragment.isPendingInvite) {
            fragment.centerLayout!!.visibility = View.VISIBLE
            fragment.isPendingInvite = true
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
