/*
 * A next-button press fades out the tutorial layout through GameTutorial.fadeOut and passes
 * GameTutorial34ButtonCallback as the step to run after the fade.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial34Button(val owner: GameTutorial34) : View.OnClickListener {
    override fun onClick(view: View) {
        GameTutorial.fadeOut(
            this.owner.tutorial,
            this.owner.tutorial.tutorialLayout,
            GameTutorial34ButtonCallback(this)
        )
    }
}
