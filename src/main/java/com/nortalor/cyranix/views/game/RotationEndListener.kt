/*
 * When a card animator ends, plays the deal sound and fixes the view at the target rotation;
 * unlike RotatedCardEndListener, it never triggers power-ups or card setup, and cancel does
 * nothing.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.view.View
import com.nortalor.cyranix.utils.media.SoundHandler

internal class RotationEndListener(
    private val fragment: GameFragment,
    private val rotatedView: View?,
    private val rotation: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        SoundHandler.playCardDistribution(fragment.context)
        rotatedView?.rotation = rotation.toFloat()
    }

    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
