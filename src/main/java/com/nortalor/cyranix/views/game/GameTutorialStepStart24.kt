/*
 * Routes a click on the overlay to the next button and releases any held touch target; the next
 * button then hides and resets the overlay without starting another step.
 */
package com.nortalor.cyranix.views.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStepStart24(val tutorial: GameTutorial) : TutCallBack {
    override fun onStepStarted() {
        val overlayClick = object : View.OnClickListener {
            override fun onClick(v: View) {
                // Fires the next-button listener installed below, so the overlay starts to hide as
                // well.
                tutorial.nextButton?.performClick()
                tutorial.touchTarget?.let {
                    // A synthetic ACTION_UP at (0, 0), timed 100 ms after its down time, finishes
                    // the touch the target may be holding.
                    it.dispatchTouchEvent(
                        MotionEvent.obtain(
                            SystemClock.uptimeMillis(),
                            SystemClock.uptimeMillis() + 100,
                            MotionEvent.ACTION_UP, 0f, 0f, 0
                        )
                    )
                    // Cleared so the release is sent once; later overlay clicks skip this block.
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
