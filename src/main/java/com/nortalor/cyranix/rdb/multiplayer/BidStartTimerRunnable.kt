package com.nortalor.cyranix.rdb.multiplayer

import android.os.Bundle
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid

/**
 * The scoreboard pause before a round's bidding is over: the host republishes the bid without its
 * show-scoreboard mode, and every seat then runs the bid turn.
 */
class BidStartTimerRunnable(val handler: LocalMultiplayer.BidStartTimerHandler, val bundle: Bundle) : Runnable {
    override fun run() {
        val multiplayer = handler.multiplayer.get() ?: return
        if (!multiplayer.online) return
        val bid = (multiplayer.database.bidHolder.value as Bid?)?.makeCopy() ?: return
        if (bid.m == null) return
        bid.m = null
        bid.t = System.currentTimeMillis()
        multiplayer.database.bidHolder.value = bid
    }
}
