package com.nortalor.cyranix.rdb.multiplayer

import android.os.Bundle
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.models.BaseCard

/**
 * A seat's bid time ran out. Nothing happens when a newer bid step arrived meanwhile. The own seat
 * lets the screen bid for it; the host bids for the seats the server's bots hold (flag 2).
 */
class BidTimerRunnable(val handler: LocalMultiplayer.BidTimerHandler, val bundle: Bundle) : Runnable {
    override fun run() {
        val multiplayer = handler.multiplayer.get() ?: return
        if (bundle.getInt("oldBid") != multiplayer.oldBid) return
        val seat = bundle.getString("c_user") ?: return
        if (seat == multiplayer.playerKey) {
            multiplayer.callback?.onGameOver()
        } else if (multiplayer.online && multiplayer.isBotSeat(seat)) {
            val cards = multiplayer.database.getCardsTimeForSeat(seat)?.c ?: return
            multiplayer.placeBidForPlayer(botBid(cards), seat)
        }
    }

    companion object {
        /** One trick for each ace and king, and for each spade from the jack up; at least one. */
        fun botBid(cards: CardIds): Int {
            var strong = 0
            for (id in listOf(cards.e, cards.f, cards.g, cards.h, cards.i, cards.j, cards.k, cards.l, cards.m, cards.n, cards.o, cards.p, cards.q)) {
                val card = if (id == null) null else CardUtils.fromCardId(id)
                if (card == null) continue
                val value = card.cardValue
                if (value == BaseCard.CardValue.ACE || value == BaseCard.CardValue.KING ||
                    (card.suitValue == BaseCard.CardSuit.SPADES && value.ordinal >= BaseCard.CardValue.JACK.ordinal)) strong++
            }
            return maxOf(1, strong)
        }
    }
}
