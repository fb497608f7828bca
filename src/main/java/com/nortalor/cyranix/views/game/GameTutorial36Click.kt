/*
 * A next-button press fades out the tutorial layout and passes GameTutorial36ClickCallback as the
 * step to run after the fade.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial36Click(val owner: GameTutorial36) : View.OnClickListener {
    override fun onClick(view: View) {
        GameTutorial.fadeOut(
            this.owner.tutorial,
            this.owner.tutorial.tutorialLayout,
            GameTutorial36ClickCallback(this)
        )
    }
}
