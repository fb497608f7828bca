/*
 * Bridges a platform Animator's lifecycle to an optional GameView.AnimationCallback, forwarding
 * only the end event and logging every stage under one debug tag.
 */
package com.nortalor.cyranix.views.game

import android.animation.Animator
import com.nortalor.cyranix.utils.Utilities

internal class AnimationCallbackListener(private val callback: GameView.AnimationCallback?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        Utilities.logD("GF_move_", "onAnimation Start")
    }

    override fun onAnimationEnd(animation: Animator) {
        // A null callback is allowed, so the end is then only logged; cancel and repeat never
        // reach the callback.
        if (callback != null) callback.onAnimationEnd()
        Utilities.logD("GF_move_", "onAnimation End")
    }

    override fun onAnimationCancel(animation: Animator) {
        Utilities.logD("GF_move_", "onAnimation Cancel")
    }

    override fun onAnimationRepeat(animation: Animator) {
        Utilities.logD("GF_move_", "onAnimation Repeat")
    }
}
