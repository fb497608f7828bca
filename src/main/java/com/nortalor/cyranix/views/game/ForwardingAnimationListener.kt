/*
 * Adapts a view Animation's end event to CommonUtil.AnimationListener.onFinished, ignoring start
 * and repeat events; with a null listener the end event does nothing.
 */
package com.nortalor.cyranix.views.game

import android.view.animation.Animation
import com.nortalor.cyranix.rdb.util.CommonUtil

class ForwardingAnimationListener(
    private val listener: CommonUtil.AnimationListener?
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        listener?.onFinished()
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
