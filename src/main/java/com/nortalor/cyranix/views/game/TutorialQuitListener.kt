/*
 * When the quit dialog is confirmed, this quits the game with true, but only while the tutorial
 * still has a context.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.dialogs.TutorialQuitDialog

class TutorialQuitListener(private val tutorial: GameTutorial) : TutorialQuitDialog.GameQuitListener {

    override fun onQuit() {
        if (tutorial.context != null) {
            tutorial.quitGame(true)
        }
    }
}
