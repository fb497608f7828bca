/*
 * Starting this step prepares it and sets the next button to hide the overlay before passing
 * control on to the callback.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStepStart23(val tutorial: GameTutorial, val callback: TutCallBack?) : TutCallBack {
    override fun onStepStarted() {
        tutorial.prepareStep()
        // Overwrites any earlier listener on the next button, so only this step's handler runs
        // when it is clicked.
        tutorial.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GameTutorial.hideOverlay(tutorial, tutorial.overlayView, object : TutCallBack {
                    override fun onStepStarted() {
                        GameTutorial.resetStep(tutorial)
                        tutorial.overlayView.visibility = View.GONE
                        // Called after the overlay is reset and GONE; with a null callback the
                        // chain ends.
                        callback?.onStepStarted()
                    }
                })
            }
        })
    }
}
