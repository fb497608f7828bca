/*
 * When started, prepares the step and makes the next button hide the overlay, then hands control
 * to the callback as the next step.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStepStart13(val tutorial: GameTutorial, val callback: TutCallBack?) : TutCallBack {
    override fun onStepStarted() {
        tutorial.prepareStep()
        tutorial.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GameTutorial.hideOverlay(tutorial, tutorial.overlayView, object : TutCallBack {
                    override fun onStepStarted() {
                        GameTutorial.resetStep(tutorial)
                        tutorial.overlayView.visibility = View.GONE
                        // Forwarded only after the reset and GONE, so the next step begins on a
                        // cleared overlay; a null callback ends the chain.
                        callback?.onStepStarted()
                    }
                })
            }
        })
    }
}
