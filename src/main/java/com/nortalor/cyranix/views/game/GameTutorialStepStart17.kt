/*
 * Starting this step prepares it and sets a next-button listener that hides the overlay and then
 * starts the callback's step.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStepStart17(val tutorial: GameTutorial, val callback: TutCallBack?) : TutCallBack {
    override fun onStepStarted() {
        tutorial.prepareStep()
        // Replaces any earlier next-button listener, so a click runs only the handler of the
        // latest started step.
        tutorial.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GameTutorial.hideOverlay(tutorial, tutorial.overlayView, object : TutCallBack {
                    override fun onStepStarted() {
                        GameTutorial.resetStep(tutorial)
                        tutorial.overlayView.visibility = View.GONE
                        // Passed on last, once the overlay is reset and gone; a null callback ends
                        // the chain.
                        callback?.onStepStarted()
                    }
                })
            }
        })
    }
}
