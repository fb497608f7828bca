/*
 * Finishes one card of the deal animation: each end plays the deal sound and sets the animated
 * view to the final rotation given at construction.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import com.nortalor.cyranix.R
import com.nortalor.cyranix.utils.CardDistribution
import com.nortalor.cyranix.utils.media.SoundHandler

internal class RotatedCardEndListener(
    private val fragment: GameFragment,
    private val index: Int,
    private val distribution: CardDistribution?,
    private val rotatedView: View?,
    private val rotation: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        SoundHandler.playCardDistribution(fragment.context)
        // Only the listener created with index 0 does the one-time work: it applies the
        // distribution's power-up through GameFragmentCallbacks with 3, empties the deal animation
        // parent and calls initCards.
        if (index == 0) {
            distribution?.applyPowerUp(GameFragmentCallbacks(fragment, 3))
            val view = fragment.rootView
            if (view != null) {
                val parent = view.findViewById<RelativeLayout>(R.id.cardDistributionAnimationParent)
                if (parent != null) {
                    parent.removeAllViews()
                }
            }
            fragment.initCards()
        }
        // The rotation is set after initCards, and cancellation skips it entirely.
        rotatedView?.rotation = rotation.toFloat()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
