/*
 * Makes a click on the overlay act for the next button and release the pending touch target, and
 * makes the next button hide the overlay without passing control to another step.
 */
package com.nortalor.cyranix.views.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStepStart18(val tutorial: GameTutorial) : TutCallBack {
    override fun onStepStarted() {
        val overlayClick = object : View.OnClickListener {
            override fun onClick(v: View) {
                // Runs the next-button listener set below, so an overlay click also starts hiding
                // the overlay.
                tutorial.nextButton?.performClick()
                tutorial.touchTarget?.let {
                    // Synthetic ACTION_UP at (0, 0), with its event time 100 ms after its down
                    // time, ends the touch the target may still hold.
                    it.dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis() + 100,
                            MotionEvent.ACTION_UP, 0f, 0f, 0
                        )
                    )
                    // Cleared so the synthetic release goes out only once; later overlay clicks
                    // skip it.
                    tutorial.touchTarget = null
                }
                GameTutorial.resetStep(tutorial)
            }
        }
        tutorial.setOverlayClickListener(overlayClick)
        tutorial.nextButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                GameTutorial.hideOverlay(tutorial, tutorial.overlayView, object : TutCallBack {
                    override fun onStepStarted() {
                        GameTutorial.resetStep(tutorial)
                        tutorial.overlayView.visibility = View.GONE
                    }
                })
            }
        })
    }
}
