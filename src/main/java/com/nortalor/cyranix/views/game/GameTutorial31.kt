/*
 * Starts a step by hiding the overlay and binding the next button to GameTutorial31Click. The
 * optional callback is kept and runs after the fade.
 */
package com.nortalor.cyranix.views.game

internal class GameTutorial31(val tutorial: GameTutorial, val callback: GameTutorial.TutCallBack?) :
    GameTutorial.TutCallBack {
    override fun onStep() {
        this.tutorial.hideOverlay()

        this.tutorial.nextButton.setOnClickListener(GameTutorial31Click(this))
    }
}
