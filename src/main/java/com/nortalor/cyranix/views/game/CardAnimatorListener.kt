/*
 * Watches a panel animator on the game fragment: adImageView2 is disabled while it runs, then
 * re-enabled with isChatOpen set to true when it ends or is cancelled.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.R

internal class CardAnimatorListener(private val fragment: GameFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        fragment.adImageView2!!.setEnabled(false)
    }

    override fun onAnimationEnd(animation: Animator) {
        val `val` = fragment.maxBids
        // On a normal end, x becomes maxBids only when maxBids is at least tableRotation, and the
        // arrow drawable is swapped; cancel sets x unconditionally and keeps the drawable.
        if (`val` >= fragment.tableRotation) {
            fragment.playerInfoLayout!!.setX(`val`.toFloat())
        }
        fragment.adImageView2!!.setEnabled(true)
        fragment.isChatOpen = true
        fragment.adImageView2!!.setBackgroundResource(R.drawable.rank_of_cards_arrow_right)
    }

    override fun onAnimationCancel(animation: Animator) {
        fragment.playerInfoLayout!!.setX(fragment.maxBids.toFloat())
        fragment.adImageView2!!.setEnabled(true)
        fragment.isChatOpen = true
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
