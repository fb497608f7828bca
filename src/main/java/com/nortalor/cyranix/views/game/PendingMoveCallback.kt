/*
 * When any response arrives, announces the player's turn if a move change was pending, then clears
 * the flag.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.Callback

internal open class PendingMoveCallback(private val tutorial: GameTutorial) : Callback {

    override fun onResponse(o: Any?) {
        val presenter = tutorial.presenter
        if (presenter != null) {
            if (tutorial.pendingMoveChange) {
                presenter.informPlayersTurn(" onMoveChanged_1 ")
            }
        }
        // The flag is cleared even without a presenter, so the pending change is dropped.
        tutorial.pendingMoveChange = false
    }
}
