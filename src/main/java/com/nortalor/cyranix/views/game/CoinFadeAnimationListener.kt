/*
 * When the first animation ends, a second one starts: the coinDesuctionParent view in the tutorial
 * fades from opaque to invisible over 500 ms.
 */
package com.nortalor.cyranix.views.game

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import com.nortalor.cyranix.R

internal open class CoinFadeAnimationListener(private val tutorial: GameTutorial) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        val coinParent = tutorial.tutorialView?.findViewById<View>(R.id.coinDesuctionParent)
        if (coinParent != null) {
            val animation = AlphaAnimation(1.0f, 0.0f)
            // fillAfter keeps the view transparent after the fade instead of restoring full
            // opacity.
            animation.fillAfter = true
            animation.duration = 500
            coinParent.startAnimation(animation)
        }
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
