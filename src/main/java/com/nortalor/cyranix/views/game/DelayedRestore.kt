/*
 * Runnable that redraws the cards already on the table from the fragment's game data, then resumes
 * play through the presenter.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.utils.CardUtils

internal class DelayedRestore(private val fragment: GameFragment) : Runnable {
    override fun run() {
        // Returns early if game data, its table card list or the presenter is missing.
        val gameData = fragment.gameData ?: return
        val tableCards = gameData.table.playerCardList ?: return
        if (fragment.presenter == null || fragment.gameData == null) {
            return
        }
        for (index in tableCards.indices) {
            val playerCard = tableCards[index]
            val card = playerCard.card
            // Each card's drawable id is recomputed from its base rank and suit before the card is
            // placed at the seat given by playerValue.
            card.setBitmapResourceId(0)
            card.setBitmapResourceId(
                CardUtils.getDrawableId(
                    CardUtils.toRank(card.baseCard.cardValue.ordinal),
                    card.baseCard.suitValue
                )
            )
            playerCard.setCard(card)
            val cardSeatIndex = playerCard.playerValue
            fragment.addCardToTable(playerCard.card, cardSeatIndex)
        }
        // A full table goes to the presenter's checkNextTurn, otherwise to startPlay.
        if (fragment.gameData!!.table.isTableFull) {
            fragment.presenter!!.checkNextTurn()
        } else {
            fragment.presenter!!.startPlay()
        }
    }
}
