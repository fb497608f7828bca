/*
 * This is the follow-up step for GameTutorial33's fade: it dismisses the tutorial, then sets the
 * layout to GONE.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial33Callback(val owner: GameTutorial33) : GameTutorial.TutCallBack {
    override fun onStep() {
        GameTutorial.dismissTutorial(this.owner.tutorial)
        this.owner.tutorial.tutorialLayout.visibility = View.GONE
    }
}
