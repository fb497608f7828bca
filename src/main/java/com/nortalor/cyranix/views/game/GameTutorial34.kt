/*
 * When the step starts, binds the skip control to GameTutorial34Click and the next button to
 * GameTutorial34Button.
 */
package com.nortalor.cyranix.views.game

internal class GameTutorial34(val tutorial: GameTutorial) : GameTutorial.TutCallBack {
    override fun onStep() {
        this.tutorial.setSkipListener(GameTutorial34Click(this))

        this.tutorial.nextButton.setOnClickListener(GameTutorial34Button(this))
    }
}
