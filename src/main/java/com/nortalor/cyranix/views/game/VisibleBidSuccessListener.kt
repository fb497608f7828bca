/*
 * Forwards a confirmed bid to the multiplayer as a seat change, like BidSuccessListener but also
 * requiring the tutorial to be visible.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.utils.Utilities
import com.nortalor.cyranix.views.dialogs.MakeABidDialog
import com.nortalor.cyranix.views.game.models.Player

internal class VisibleBidSuccessListener(private val tutorial: GameTutorial) : MakeABidDialog.OnBidSuccessListener {

    override fun onBidSuccess(bidCount: Int, playerPosition: Player.PlayerPosition) {
        Utilities.logD("GF_move_BidL", "(move) Bid value : $bidCount")
        // A hidden tutorial, a missing context or a missing multiplayer leaves only the log entry.
        if (tutorial.context != null && tutorial.isVisible) {
            if (tutorial.multiplayer != null) {
                tutorial.multiplayer!!.onSeatChange(bidCount)
            }
        }
    }
}
