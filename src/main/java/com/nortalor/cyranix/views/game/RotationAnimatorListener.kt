/*
 * On animation end, plays the card distribution sound and sets the view to its final rotation,
 * like the card-deal listener but without the phase-0 refresh.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.view.View
import com.nortalor.cyranix.utils.media.SoundHandler

internal open class RotationAnimatorListener(private val tutorial: GameTutorial, private val view: View?, private val rotation: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        SoundHandler.playCardDistribution(tutorial.context)
        // A null view skips the rotation, but the sound still plays.
        view?.rotation = rotation.toFloat()
    }


    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
