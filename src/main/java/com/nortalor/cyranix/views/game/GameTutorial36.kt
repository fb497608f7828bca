/*
 * Starts a step by hiding the overlay, advancing the presenter's trumpCardIndex by one and binding
 * the next button to GameTutorial36Click. The optional callback is kept and runs after the fade.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.presenter.GamePresenter

internal class GameTutorial36(val tutorial: GameTutorial, val callback: GameTutorial.TutCallBack?) :
    GameTutorial.TutCallBack {
    override fun onStep() {
        this.tutorial.hideOverlay()

        val presenter: GamePresenter? = this.tutorial.presenter
        // With no presenter, the index is left as it is.
        if (presenter != null) {
            presenter.trumpCardIndex++
        }

        this.tutorial.nextButton.setOnClickListener(GameTutorial36Click(this))
    }
}
