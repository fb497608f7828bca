/*
 * Removes the stats view from its dialog parent once the slide-out animation ends, unless the
 * parent, the view or the fragment's context is already gone.
 */
package com.nortalor.cyranix.views.game

import android.view.animation.Animation

class SideViewAnimationEndListener(private val tutorial: GameTutorial) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        if (tutorial.dialogParent != null && tutorial.statsView != null && tutorial.context != null) {
            tutorial.dialogParent!!.removeView(tutorial.statsView)
        }
    }

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
