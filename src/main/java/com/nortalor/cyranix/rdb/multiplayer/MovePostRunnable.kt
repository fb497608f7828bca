package com.nortalor.cyranix.rdb.multiplayer

/**
 * Shows a move record that carries no cards, once its delay has passed.
 */
class MovePostRunnable(val multiplayer: LocalMultiplayer) : Runnable {
    override fun run() {
        multiplayer.callback?.onMoveWithSeat(multiplayer.lastMoves, multiplayer.matchKey)
    }
}
