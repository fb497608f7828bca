package com.nortalor.cyranix.views

import android.view.View
import android.view.animation.Animation

internal class DismissAnimationListener(private val owner: SpinEventListener) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        // Either reference may already be null. In that case nothing is removed and no field is
        // cleared.
        if (owner.activity.getDailySpinRoot() == null ||
            owner.activity.dailySpinView == null
        ) {
            return
        }
        // The slide is cleared first: a view removed while it holds an animation stays drawn as a
        // disappearing child of the root.
        owner.activity.dailySpinView?.clearAnimation()
        // The view is hidden before removal. Both references are then cleared so a later check
        // finds them null.
        owner.activity.dailySpinView?.visibility = View.GONE
        owner.activity.getDailySpinRoot()!!.removeView(owner.activity.dailySpinView)
        owner.activity.dailySpinWheelDialog = null
        owner.activity.dailySpinView = null
    }

    override fun onAnimationRepeat(animation: Animation?) {}
}
