/*
 * When the step starts, binds the skip control to GameTutorial32Click and the next button to
 * GameTutorial32Button.
 */
package com.nortalor.cyranix.views.game

internal class GameTutorial32(val tutorial: GameTutorial) : GameTutorial.TutCallBack {
    override fun onStep() {
        this.tutorial.setSkipListener(GameTutorial32Click(this))

        this.tutorial.nextButton.setOnClickListener(GameTutorial32Button(this))
    }
}
