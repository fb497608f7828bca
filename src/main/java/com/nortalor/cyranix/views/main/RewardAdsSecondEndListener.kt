/*
 * When an animation ends, strips all listeners from the fragment's coinAnimator and clears it,
 * then runs the action. This matches the first end listener exactly.
 */
package com.nortalor.cyranix.views.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class RewardAdsSecondEndListener(
    private val fragment: RewardAdsFragment,
    private val action: RewardAdsInvoker
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (fragment.coinAnimator != null) {
            fragment.coinAnimator!!.removeAllListeners()
            fragment.coinAnimator!!.removeAllUpdateListeners()
            fragment.coinAnimator = null
        }
        action.invoke()
    }
}
