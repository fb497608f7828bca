package com.nortalor.cyranix.views.game

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.nortalor.cyranix.rdb.util.CommonUtil
import com.nortalor.cyranix.utils.DrawableResources

class LottieEndListener(private val owner: LottieCompositionCallback) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        val parent = owner.parentTask
        val lottieAnimationView = parent.animationView
        // Its listeners are cleared (the cancel reports the end again), then playback is stopped, before the view is hidden.
        lottieAnimationView.removeAllAnimatorListeners()
        CommonUtil.cancelAnimation(lottieAnimationView)
        // Show player avatar
        lottieAnimationView.visibility = View.GONE
        val context = parent.fragment.context
        // When detached, the effect view stays hidden and no avatar is set.
        if (context != null) {
            // The avatar is resolved from the same seatKey that chose the effect.
            val avatarResId = DrawableResources.getDrawableByName(context, parent.seatKey)
            parent.fragment.setPlayerAvatar(avatarResId, parent.playerPosition!!)
        }
    }
}
