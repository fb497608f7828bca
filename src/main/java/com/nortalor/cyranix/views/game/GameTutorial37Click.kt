/*
 * Skip handler: releases any pending overlay view with an up event, then dismisses the tutorial.
 * Unlike the earlier skip handlers, it never presses the next button first.
 */
package com.nortalor.cyranix.views.game

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

internal class GameTutorial37Click(val owner: GameTutorial37) : View.OnClickListener {
    override fun onClick(view: View) {
        if (this.owner.tutorial.overlayView != null) {
            // Send a synthetic ACTION_UP to the pending overlay view
            val upEvent = MotionEvent.obtain(
                SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis() + 100,
                MotionEvent.ACTION_UP, 0f, 0f, 0
            )

            this.owner.tutorial.overlayView!!.dispatchTouchEvent(upEvent)
            // Cleared so that a later skip sends no second up event to the same view.
            this.owner.tutorial.overlayView = null
        }

        GameTutorial.dismissTutorial(this.owner.tutorial)
    }
}
