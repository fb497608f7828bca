/*
 * After the fade, this dismisses the tutorial and hides the layout with GONE. It then calls
 * GameTutorial36's callback, if one was given, to chain the next step.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial36ClickCallback(val owner: GameTutorial36Click) :
    GameTutorial.TutCallBack {
    override fun onStep() {
        GameTutorial.dismissTutorial(this.owner.owner.tutorial)
        this.owner.owner.tutorial.tutorialLayout.visibility = View.GONE

        this.owner.owner.callback?.onStep()
    }
}
