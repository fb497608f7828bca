/*
 * Deferred update of one player's position, skipped if the tutorial has lost its context or is not
 * visible.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.models.Player

internal class UpdatePlayerRunnable(private val tutorial: GameTutorial, private val position: Player.PlayerPosition) : Runnable {

    override fun run() {
        if (tutorial.context != null && tutorial.isVisible) {
            tutorial.updatePlayerPosition(position)
        }
    }
}
