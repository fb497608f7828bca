/*
 * When the tutorial reports a dismissal, this fades out the layout and passes
 * GameTutorial30Callback to fadeOut as the follow-up step.
 */
package com.nortalor.cyranix.views.game

internal class GameTutorial30(val tutorial: GameTutorial) : GameTutorial.DismissStatus {
    override fun onDismiss() {
        GameTutorial.fadeOut(
            this.tutorial,
            this.tutorial.tutorialLayout,
            GameTutorial30Callback(this)
        )
    }
}
