/*
 * Empties the tutorial's card container and calls the presenter's showScoreBoard(null, false), but
 * only while the tutorial has a context and is visible.
 */
package com.nortalor.cyranix.views.game

class ClearViewsRunnable(private val tutorial: GameTutorial) : Runnable {

    override fun run() {
        val context = tutorial.context
        if (context == null || !tutorial.isVisible) {
            return
        }
        if (tutorial.cardsContainer != null) {
            tutorial.cardsContainer!!.removeAllViews()
        }
        if (tutorial.presenter != null) {
            tutorial.presenter!!.showScoreBoard(null, false)
        }
    }
}
