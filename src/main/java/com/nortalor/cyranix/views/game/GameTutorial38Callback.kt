/*
 * This is the follow-up step for GameTutorial38's fade: it only sets the tutorial layout to GONE.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial38Callback(val owner: GameTutorial38) : GameTutorial.TutCallBack {
    override fun onStep() {
        this.owner.tutorial.tutorialLayout.visibility = View.GONE
    }
}
