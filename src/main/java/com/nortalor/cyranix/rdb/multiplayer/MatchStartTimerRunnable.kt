package com.nortalor.cyranix.rdb.multiplayer

import android.os.Bundle

/**
 * The opening bid step's start time came: the held step-0 bid is processed, which starts the first
 * seat's bid turn.
 */
class MatchStartTimerRunnable(val handler: LocalMultiplayer.MatchStartTimerHandler, val bundle: Bundle) : Runnable {
    override fun run() {
        val multiplayer = handler.multiplayer.get() ?: return
        multiplayer.processBid()
    }
}
