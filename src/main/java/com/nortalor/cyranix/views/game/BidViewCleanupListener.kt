/*
 * When a view Animation ends, removes the fragment's bid view from the hosting MainActivity and
 * empties the chat container, skipping each step if its view or the fragment's activity or context
 * is gone.
 */
package com.nortalor.cyranix.views.game

import android.view.animation.Animation
import com.nortalor.cyranix.views.MainActivity

internal class BidViewCleanupListener(private val fragment: GameFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        // The cast assumes the fragment is hosted by MainActivity.
        if (fragment.bidView != null && fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.removeInfolayout(fragment.bidView)
        }
        if (fragment.chatContainer != null && fragment.context != null) {
            GameFragment.clearViewGroup(fragment.chatContainer)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
