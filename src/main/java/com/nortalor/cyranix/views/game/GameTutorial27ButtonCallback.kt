/*
 * This is the follow-up step for GameTutorial27Button's fade: it dismisses the tutorial, then sets
 * the layout to GONE so it takes no space.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial27ButtonCallback(val owner: GameTutorial27Button) :
    GameTutorial.TutCallBack {
    override fun onStep() {
        GameTutorial.dismissTutorial(this.owner.owner.tutorial)
        this.owner.owner.tutorial.tutorialLayout.visibility = View.GONE
    }
}
