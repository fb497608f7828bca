/*
 * When the step starts, binds the skip control to GameTutorial27Click and the next button to
 * GameTutorial27Button.
 */
package com.nortalor.cyranix.views.game

internal class GameTutorial27(val tutorial: GameTutorial) : GameTutorial.TutCallBack {
    override fun onStep() {
        this.tutorial.setSkipListener(GameTutorial27Click(this))

        this.tutorial.nextButton.setOnClickListener(GameTutorial27Button(this))
    }
}
