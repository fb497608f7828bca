/*
 * Deferred tutorial card refresh that does nothing once the activity is gone.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.utils.Utilities

internal class DelayedCardRefreshRunnable(private val tutorial: GameTutorial, private val elapsed: Long) : Runnable {

    override fun run() {
        if (tutorial.activity != null) {
            // An elapsed value of 999 refreshes the cards; 1000 or more calls onTimeout(null)
            // instead.
            if (elapsed >= 1000L) {
                tutorial.onTimeout(null)
                return
            }
            Utilities.logD("GameTutorial", "refresh initCards")
            tutorial.refreshCards(true)
        }
    }
}
