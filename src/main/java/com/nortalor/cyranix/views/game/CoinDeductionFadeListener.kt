/*
 * Chains a second animation. When the animation this listener is attached to ends,
 * coinDesuctionParent in the fragment's root view fades out.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.nortalor.cyranix.R

internal class CoinDeductionFadeListener(private val fragment: GameFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        val view = fragment.rootView
        // Nothing happens when the fragment has no root view or that view has no
        // coinDesuctionParent.
        if (view != null) {
            val parent = view.findViewById<View>(R.id.coinDesuctionParent)
            if (parent != null) {
                // Fades coinDesuctionParent from fully opaque to transparent over 500 ms;
                // fillAfter keeps it invisible afterwards.
                val anim: Animation = AlphaAnimation(1.0f, 0.0f)
                anim.fillAfter = true
                anim.duration = 500
                parent.startAnimation(anim)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
