/*
 * A next-button press fades out the tutorial layout and passes GameTutorial31ClickCallback as the
 * step to run after the fade.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial31Click(val owner: GameTutorial31) : View.OnClickListener {
    override fun onClick(view: View) {
        GameTutorial.fadeOut(
            this.owner.tutorial,
            this.owner.tutorial.tutorialLayout,
            GameTutorial31ClickCallback(this)
        )
    }
}
