/*
 * Slides the bottom player's hand into place one card after another. It shows the cards layout,
 * then moves each card view found under the tutorial's root view from an offset of the given card
 * view's x and y back to its own position.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.OvershootInterpolator
import android.view.animation.TranslateAnimation
import android.widget.LinearLayout

class CardAnimationRunnable(
    private val tutorial: GameTutorial,
    private val cardsLayout: LinearLayout?,
    private val cardView: View
) : Runnable {

    override fun run() {
        if (cardsLayout == null) {
            return
        }
        val data = tutorial.presenter?.gameData
        val cards = data?.cardsListPlayerBottom
        // An absent or empty hand returns before the layout is made visible.
        if (cards == null || cards.size <= 0) {
            return
        }

        cardsLayout.visibility = View.VISIBLE
        var i = 0
        while (i < cards.size) {
            val card = cards[i]
            // A card id with no matching view is skipped, but i still advances, so later cards
            // keep their delay slots.
            val cView: View? = tutorial.rootView!!.findViewById(card.cardId)
            if (cView != null) {
                val animation = TranslateAnimation(cardView.x, 0F, cardView.y, 0F)
                animation.interpolator = OvershootInterpolator(0.9f)
                // The delay grows by 100 ms per index: card 0 starts at 50 ms and card 2 at 250
                // ms.
                animation.startOffset = 50L + i * 100
                animation.duration = 500
                animation.fillAfter = true
                cView.startAnimation(animation)
            }
            i++
        }
    }
}
