/*
 * On start, prepares the step and wires the next button to hide the overlay and then pass control
 * to the callback as the following step.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStepStart26(val tutorial: GameTutorial, val callback: TutCallBack?) : TutCallBack {
    override fun onStepStarted() {
        tutorial.prepareStep()
        // Replaces the next button's earlier listener, so a click reaches only the latest step's
        // handler.
        tutorial.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GameTutorial.hideOverlay(tutorial, tutorial.overlayView, object : TutCallBack {
                    override fun onStepStarted() {
                        GameTutorial.resetStep(tutorial)
                        tutorial.overlayView.visibility = View.GONE
                        // Runs last, after the reset and GONE; a null callback leaves nothing
                        // further to start.
                        callback?.onStepStarted()
                    }
                })
            }
        })
    }
}
