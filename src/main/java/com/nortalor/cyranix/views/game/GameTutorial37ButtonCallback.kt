/*
 * This is the follow-up step for GameTutorial37Button's fade: it sets the tutorial layout to GONE
 * and does nothing more.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial37ButtonCallback(val owner: GameTutorial37Button) :
    GameTutorial.TutCallBack {
    override fun onStep() {
        this.owner.owner.tutorial.tutorialLayout.visibility = View.GONE
    }
}
