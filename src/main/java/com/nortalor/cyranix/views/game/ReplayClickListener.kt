/*
 * Replays the card slide on a click. Unless the tutorial is busy or a stop is pending, it animates
 * the moving view's x from the source view's width plus startOffset down to startOffset over 700
 * ms.
 */
package com.nortalor.cyranix.views.game

import android.animation.ValueAnimator
import android.view.View

class ReplayClickListener(private val tutorial: GameTutorial) : View.OnClickListener {

    override fun onClick(v: View) {
        if (tutorial.isBusy) {
            return
        }
        if (tutorial.stopRequested) {
            // A pending stop request stops the running animations instead of starting a replay.
            tutorial.stopAnimations()
            return
        }

        val sourceView = tutorial.sourceView
        val targetView = tutorial.anchorView
        val movingCard = tutorial.movingView
        if (sourceView == null || targetView == null || movingCard == null) {
            return
        }

        val location = IntArray(2)
        sourceView.getLocationInWindow(location)

        // Example: a width of 200 and a startOffset of 40 slide x from 240 down to 40.
        tutorial.moveAnimator = ValueAnimator.ofInt(
            (sourceView.width + tutorial.startOffset),
            tutorial.startOffset
        )
        // ProgressUpdateListener casts each value to Int, which matches the ofInt animator built
        // here.
        tutorial.moveAnimator!!.addUpdateListener(ProgressUpdateListener(tutorial))
        tutorial.moveAnimator!!.addListener(ReplayAnimatorListener(tutorial))
        tutorial.moveAnimator!!.duration = 700L
        tutorial.moveAnimator!!.start()
    }
}
