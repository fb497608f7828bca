/*
 * When an animation ends, switches the fragment's bottom layout between gone and visible and keeps
 * isPendingInvite in step. A true flag hides the layout and clears the flag; a false flag shows it
 * and sets the flag.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.Animation

internal class GameFragmentAnimationListener(
    val fragment: GameFragment
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Toggles the bottom layout's visibility and the flag that tracks it
        fragment.bottomLayout?.let {
            if (it != null && fragment.isPendingInvite) {
                it.visibility = View.GONE
                fragment.isPendingInvite = false
            }
            else if (it != null && !fragment.isPendingInvite) {
                it.visibility = View.VISIBLE
                fragment.isPendingInvite = true
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }
}
