package com.nortalor.cyranix.rdb.multiplayer

import android.os.Bundle
import com.nortalor.cyranix.models.BaseCard
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.utils.CardUtils
import com.nortalor.cyranix.views.game.utils.GameHelper

/**
 * A seat's move time ran out. Nothing happens when the turn or the match changed meanwhile. The own
 * seat lets the screen play for it; the host plays for the seats the server's bots hold (flag 2):
 * the lowest card of the led suit, else the lowest spade, else the lowest card.
 */
class MoveTimerRunnable(val handler: LocalMultiplayer.MoveTimerHandler, val bundle: Bundle) : Runnable {
    override fun run() {
        val multiplayer = handler.multiplayer.get() ?: return
        if (bundle.getInt("turnChanged") != multiplayer.turnNumber || bundle.getString("matchKey") != multiplayer.matchKey) return
        val seat = bundle.getString("c_user") ?: return
        if (seat == multiplayer.playerKey) {
            multiplayer.callback?.onTurnTimeOver()
            return
        }
        if (!multiplayer.online || !multiplayer.isBotSeat(seat)) return
        val moves = multiplayer.database.moveHolder.value as Moves? ?: return
        val ids = multiplayer.database.getCardsTimeForSeat(seat)?.c ?: return
        val hand = listOfNotNull(ids.e, ids.f, ids.g, ids.h, ids.i, ids.j, ids.k, ids.l, ids.m, ids.n, ids.o, ids.p, ids.q)
        if (hand.isEmpty()) return
        val card = choose(hand, ledSuit(moves))
        val move = Moves()
        when (seat) {
            "i" -> move.i = card
            "j" -> move.j = card
            "k" -> move.k = card
            "l" -> move.l = card
        }
        move.u = GameHelper.getNextUser(moves, seat)
        move.c = multiplayer.turnNumber + 1
        move.t = System.currentTimeMillis()
        move.z = seat
        move.r = moves.r
        multiplayer.database.receiveMove(move)
    }

    /** The suit of the trick's first card: the leader is the earliest seat, counting back from u, that has played. */
    private fun ledSuit(moves: Moves): BaseCard.CardSuit? {
        val played = mapOf("i" to moves.i, "j" to moves.j, "k" to moves.k, "l" to moves.l)
        var seat = moves.u ?: return null
        var leader: String? = null
        for (step in 0 until 3) {
            seat = when (seat) { "i" -> "l"; "j" -> "i"; "k" -> "j"; else -> "k" }
            if (played[seat] == null) break
            leader = seat
        }
        val card = played[leader ?: return null] ?: return null
        return CardUtils.fromCardId(card)?.suitValue
    }

    private fun choose(hand: List<Int>, led: BaseCard.CardSuit?): Int {
        fun lowest(cards: List<Int>) = cards.minByOrNull { CardUtils.fromCardId(it)?.cardValue?.ordinal ?: 0 }
        val cards = hand.filter { CardUtils.fromCardId(it) != null }
        return lowest(cards.filter { CardUtils.fromCardId(it)!!.suitValue == led })
            ?: lowest(cards.filter { CardUtils.fromCardId(it)!!.suitValue == BaseCard.CardSuit.SPADES })
            ?: lowest(cards) ?: hand[0]
    }
}
