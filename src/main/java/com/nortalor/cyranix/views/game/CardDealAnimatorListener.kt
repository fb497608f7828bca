/*
 * Handles the end of one card-deal animation by playing the distribution sound and leaving the
 * animated view at its final rotation. For phase 0 it also runs the CardDistribution power-up
 * step, empties the cardDistributionAnimationParent container and rebuilds the card views through
 * the tutorial.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import com.nortalor.cyranix.R
import com.nortalor.cyranix.presenter.DistributionFinishListener
import com.nortalor.cyranix.utils.CardDistribution
import com.nortalor.cyranix.utils.PowerUpByVideo
import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.utils.media.SoundHandler

internal open class CardDealAnimatorListener(private val tutorial: GameTutorial, private val phase: Int, private val cardDistribution: CardDistribution?, private val view: View?, private val rotation: Int) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        SoundHandler.playCardDistribution(tutorial.context)
        // The first dealt card finishes the distribution and refreshes the hand
        if (phase == 0) {
            // The PowerUpByVideo given here answers any request by calling the listener's
            // onCardsDistributed straight away.
            cardDistribution?.applyPowerUp(object : PowerUpByVideo {
                override fun onPowerUpRequested(listener: DistributionFinishListener) {
                    listener.onCardsDistributed()
                }
            })
            val tutorialView = tutorial.rootView
            if (tutorialView != null) {
                // The cast expects the view with this id to be a RelativeLayout.
                val parent = tutorialView.findViewById<View>(R.id.cardDistributionAnimationParent) as RelativeLayout
                parent.removeAllViews()
            }
            Utilities.logD("GameTutorial", "refresh initCards")
            tutorial.createCardViews(true)
        }
        // This runs for every phase, after the phase-0 work, so each dealt view ends at the given
        // rotation in degrees.
        view?.rotation = rotation.toFloat()
    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
