/*
 * Redraws the cards already on the table. For each entry, it recomputes the card's drawable from
 * its rank and suit, stores the card back and places it at the owning player's position.
 * Afterwards, the presenter checks the next turn when the table is full, or otherwise starts play.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.utils.CardUtils

class TableCardsRunnable(private val tutorial: GameTutorial) : Runnable {

    override fun run() {
        val data = tutorial.gameData ?: return
        val table = data.table
        val cards = table.playerCardList

        // Need to map all the current cards into the table positions.
        if (cards == null) {
            return
        }
        val presenter = tutorial.presenter
        if (presenter == null || tutorial.gameData == null) {
            return
        }
        var i = 0
        while (i < cards.size) {
            val copyCard = cards[i].card
            run {
                // The resource id is cleared, then set again from the rank derived from the card
                // value's ordinal together with the suit.
                copyCard.setBitmapResourceId(0)
                val rankInt = copyCard.baseCard.cardValue.ordinal
                val rank = CardUtils.toRank(rankInt)
                copyCard.setBitmapResourceId(CardUtils.getDrawableId(rank, copyCard.baseCard.suitValue))
                cards[i].setCard(copyCard)
                val playerPosition = cards[i].playerValue
                tutorial.placeCard(cards[i].card, playerPosition)
            }
            i++
        }

        // The turn check replaces startPlay here, and the early return keeps both from running.
        if (tutorial.gameData!!.table.isTableFull) {
            presenter.checkNextTurn()
            return
        }
        presenter.startPlay()
    }
}
