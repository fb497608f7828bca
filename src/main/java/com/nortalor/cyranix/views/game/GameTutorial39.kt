/*
 * Click handler that releases any pending overlay view with an up event, advances the presenter's
 * trumpCardIndex by one when a presenter exists, and then dismisses the tutorial.
 */
package com.nortalor.cyranix.views.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.nortalor.cyranix.presenter.GamePresenter

internal class GameTutorial39(val tutorial: GameTutorial) : View.OnClickListener {
    override fun onClick(v: View) {
        if (this.tutorial.overlayView != null) {
            // Send a synthetic ACTION_UP to the pending overlay view
            val upEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_UP, 0f, 0f, 0
            )

            // The event's down time is now and its event time is 100 ms later, at coordinates 0,0
            // with no meta state.
            this.tutorial.overlayView!!.dispatchTouchEvent(upEvent)
            // Cleared so that a repeat click sends no second up event.
            this.tutorial.overlayView = null
        }

        val presenter: GamePresenter? = this.tutorial.presenter
        if (presenter != null) {
            presenter.trumpCardIndex++
        }

        GameTutorial.dismissTutorial(this.tutorial)
    }
}
