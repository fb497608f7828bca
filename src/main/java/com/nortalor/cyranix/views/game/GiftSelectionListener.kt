/*
 * Relays a gift chosen for the player at the given seat to the multiplayer and logs the spend. The
 * receiver is found through the presenter by position. Nothing is sent or logged without both a
 * presenter and a multiplayer.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.GiftSlectionListener
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.views.game.models.Player

internal open class GiftSelectionListener(private val tutorial: GameTutorial, private val position: Player.PlayerPosition) : GiftSlectionListener {

    override fun onGiftSelected(i: Int, selectedGift: String?, isTutorial: Boolean) {
        val presenter = tutorial.presenter
        if (presenter != null) {
            val receiverPlayerSeq = presenter.getPlayerAt(position).playerSeq
            val senderPlayerSeq = presenter.getPlayerAt(Player.PlayerPosition.PLAYER_BOTTOM).playerSeq
            val multiplayer = tutorial.multiplayer
            if (multiplayer != null) {
                // In tutorial mode, null goes in place of the receiver's seq name.
                if (isTutorial) {
                    multiplayer.onPlayerUpdate(null, selectedGift)
                } else {
                    multiplayer.onPlayerUpdate(receiverPlayerSeq.name, selectedGift)
                }
                // The value i is logged as virtual currency spent under "Gifts", only after an
                // update was sent.
                AnalyticsHelper.logSpendVirtualCurrency(i.toLong(), "Gifts")
            }
        }
    }
}
