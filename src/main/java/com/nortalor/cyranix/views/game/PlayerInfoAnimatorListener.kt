package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.R

/**
 * Re-enables the arrow button when the slide animation ends and restores the layout position on cancel.
 */
class PlayerInfoAnimatorListener(
    private val fragment: GameFragment,
    private val offset: Int
) : Animator.AnimatorListener {
    /**
     * Any start of this slide marks the chat as closed, before the animation runs.
     */
    override fun onAnimationStart(animation: Animator) {
        fragment.isChatOpen = false
    }

    override fun onAnimationEnd(animator: Animator) {
        fragment.adImageView2!!.isEnabled = true
        fragment.adImageView2!!.setBackgroundResource(R.drawable.rank_of_cards_arrow)
    }

    override fun onAnimationCancel(animator: Animator) {
        // A cancelled slide snaps the layout to x = maxBids + offset instead of leaving it part
        // way.
        fragment.playerInfoLayout!!.x = (fragment.maxBids + offset).toFloat()
    }

    override fun onAnimationRepeat(animator: Animator) {}
}
