/*
 * On start, calls prepareStep and sets the next button to hide the overlay and then pass control
 * on to the callback.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStepStart14(val tutorial: GameTutorial, val callback: TutCallBack?) : TutCallBack {
    override fun onStepStarted() {
        tutorial.prepareStep()
        tutorial.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GameTutorial.hideOverlay(tutorial, tutorial.overlayView, object : TutCallBack {
                    override fun onStepStarted() {
                        GameTutorial.resetStep(tutorial)
                        tutorial.overlayView.visibility = View.GONE
                        // Runs after the reset and the GONE, so the following step starts with the
                        // overlay cleared; when the callback is null the chain stops.
                        callback?.onStepStarted()
                    }
                })
            }
        })
    }
}
