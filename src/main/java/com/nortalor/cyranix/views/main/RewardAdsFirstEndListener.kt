/*
 * Animator listener that, when an animation ends, strips all listeners from the fragment's
 * coinAnimator, clears that field, and then runs the given action, so the action always sees
 * coinAnimator as null.
 */
package com.nortalor.cyranix.views.main

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class RewardAdsFirstEndListener(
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
