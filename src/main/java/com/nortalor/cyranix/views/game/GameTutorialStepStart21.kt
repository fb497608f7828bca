/*
 * A click on the overlay stands in for the next button and sends a release to any held touch
 * target; the next button itself hides and resets the overlay and calls no further step.
 */
package com.nortalor.cyranix.views.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStepStart21(val tutorial: GameTutorial) : TutCallBack {
    override fun onStepStarted() {
        val overlayClick = object : View.OnClickListener {
            override fun onClick(v: View) {
                // Triggers the next-button listener installed below, so the overlay also begins
                // hiding.
                tutorial.nextButton?.performClick()
                tutorial.touchTarget?.let {
                    // Builds an ACTION_UP at (0, 0) whose event time is 100 ms past its down time,
                    // releasing the touch the target may hold.
                    it.dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis() + 100,
                            MotionEvent.ACTION_UP, 0f, 0f, 0
                        )
                    )
                    // Nulled right after sending, so a second overlay click sends no further
                    // release.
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
