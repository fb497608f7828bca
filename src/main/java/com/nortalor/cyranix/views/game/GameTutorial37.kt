/*
 * Starts a step by binding the skip control to GameTutorial37Click and the next button to
 * GameTutorial37Button. In between, it advances the presenter's trumpCardIndex by one.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.presenter.GamePresenter

internal class GameTutorial37(val tutorial: GameTutorial) : GameTutorial.TutCallBack {
    override fun onStep() {
        this.tutorial.setSkipListener(GameTutorial37Click(this))

        val presenter: GamePresenter? = this.tutorial.presenter
        // When there is no presenter, the index stays unchanged but both listeners are still
        // bound.
        if (presenter != null) {
            presenter.trumpCardIndex++
        }

        this.tutorial.nextButton.setOnClickListener(GameTutorial37Button(this))
    }
}
