/*
 * Skip handler: presses the next button, releases any pending overlay view with an up event, then
 * dismisses the tutorial.
 */
package com.nortalor.cyranix.views.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

internal class GameTutorial27Click(val owner: GameTutorial27) : View.OnClickListener {
    override fun onClick(v: View) {
        // performClick runs the next button's listener at once, so its fade-out starts before the
        // dismissal below.
        this.owner.tutorial.nextButton?.performClick()

        if (this.owner.tutorial.overlayView != null) {
            // Send a synthetic ACTION_UP to the pending overlay view
            val upEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_UP, 0f, 0f, 0
            )

            this.owner.tutorial.overlayView!!.dispatchTouchEvent(upEvent)
            // Cleared so that no second up event reaches the same view.
            this.owner.tutorial.overlayView = null
        }

        GameTutorial.dismissTutorial(this.owner.tutorial)
    }
}
