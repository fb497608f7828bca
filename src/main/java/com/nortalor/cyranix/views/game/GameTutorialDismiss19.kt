/*
 * On dismissal, hands the tutorial's overlay to GameTutorial.hideOverlay with a callback that
 * resets the step once the overlay is hidden.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.DismissStatus
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialDismiss19(val tutorial: GameTutorial) : DismissStatus {
    override fun onDismissed() {
        GameTutorial.hideOverlay(tutorial, tutorial.overlayView, object : TutCallBack {
            override fun onStepStarted() {
                GameTutorial.resetStep(tutorial)
                // Set to GONE after resetStep, so the overlay is neither drawn, laid out nor
                // touchable.
                tutorial.overlayView.visibility = View.GONE
            }
        })
    }
}
