/*
 * Passes a bid confirmed in the bid dialog on to the tutorial's multiplayer as a seat change;
 * playerPosition is not used.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.game.models.Player

internal class BidSuccessListener(private val tutorial: GameTutorial) : MakeABidDialog.OnBidSuccessListener {

    override fun onBidSuccess(bidCount: Int, playerPosition: Player.PlayerPosition) {
        Utilities.logD("GF_move_BidL", "(move) Bid value : $bidCount")
        // Only a context is required, not visibility; without a context or a multiplayer, the bid
        // is just logged.
        if (tutorial.context != null) {
            if (tutorial.multiplayer != null) {
                tutorial.multiplayer!!.onSeatChange(bidCount)
            }
        }
    }
}
