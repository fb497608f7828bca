/*
 * Asks the tutorial's game view layer to highlight the player at the given position; nothing
 * happens when that layer is null.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.models.Player

class PlayerHighlightRunnable(
    private val tutorial: GameTutorial,
    private val playerPosition: Player.PlayerPosition?
) : Runnable {

    override fun run() {
        if (tutorial.gameViewLayer != null) {
            tutorial.gameViewLayer!!.highlightPlayer(playerPosition)
        }
    }
}
