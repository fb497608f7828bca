/*
 * On click, hides the tutorial layout through GameTutorial.hideWithScale and passes
 * TutorialHiddenBidCallback as the follow-up step.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class TutorialHideClickListener(val tutorial: GameTutorial) : View.OnClickListener {
    override fun onClick(v: View) {
        GameTutorial.hideWithScale(
            this.tutorial,
            this.tutorial.tutorialLayout!!,
            TutorialHiddenBidCallback(this)
        )
    }
}
