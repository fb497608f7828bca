/*
 * Starts the particle effect in the given container through AnimationUtil, but only while the
 * tutorial still has a context and is visible.
 */
package com.nortalor.cyranix.views.game

import android.view.ViewGroup
import com.nortalor.cyranix.utils.AnimationUtil

class FragmentAnimationRunnable(
    private val tutorial: GameTutorial,
    private val container: ViewGroup
) : Runnable {

    override fun run() {
        val activity = tutorial.activity
        if (tutorial.context != null && tutorial.isVisible) {
            AnimationUtil.startParticles(activity, container)
        }
    }
}
