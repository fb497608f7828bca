/*
 * When the view finishes, moves play to the next player and then announces that player's turn, but
 * only while the tutorial has a context and is visible.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.presenter.GamePresenter

internal open class TutorialFinishListener(private val tutorial: GameTutorial) : GameView.OnFinishCallBack {

    override fun onFinish() {
        if (tutorial.context != null && tutorial.isVisible) {
            val presenter: GamePresenter? = tutorial.presenter
            if (presenter != null) {
                presenter.onMoveCurrentPlayer()
                presenter.informPlayersTurn(" onMoveChanged_2 ")
            }
        }
    }
}
