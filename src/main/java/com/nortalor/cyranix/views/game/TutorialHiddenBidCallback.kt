/*
 * This is the onDone step that TutorialHideClickListener passes to hideWithScale. It disables the
 * next button, sets the tutorial layout to GONE, and then asks the presenter, if there is one, to
 * make a bid.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.presenter.GamePresenter

internal class TutorialHiddenBidCallback(val owner: TutorialHideClickListener) : GameTutorial.TutCallBack {
    override fun onDone() {
        GameTutorial.disableNextButton(this.owner.tutorial)
        this.owner.tutorial.tutorialLayout!!.visibility = View.GONE
        val presenter: GamePresenter? = this.owner.tutorial.presenter
        if (presenter != null) {
            presenter.makeBid()
        }
    }
}
