/*
 * A next-button press fades out the tutorial layout through GameTutorial.fadeOut and passes
 * GameTutorial27ButtonCallback as the step to run after the fade.
 */
package com.nortalor.cyranix.views.game

import android.view.View

internal class GameTutorial27Button(val owner: GameTutorial27) : View.OnClickListener {
    override fun onClick(view: View) {
        GameTutorial.fadeOut(
            this.owner.tutorial,
            this.owner.tutorial.tutorialLayout,
            GameTutorial27ButtonCallback(this)
        )
    }
}
