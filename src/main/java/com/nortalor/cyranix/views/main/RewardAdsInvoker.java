/*
 * Runs a callback on the reward ads fragment, picked by action: action 0 restarts the coin
 * animator, and any other value hides the pointer. Action 0 builds an action-1 instance and hands
 * it, with the fragment, to the RewardAdsSecondEndListener attached to the new animator.
 */
package com.nortalor.cyranix.views.main;

import android.animation.ValueAnimator;

import com.nortalor.cyranix.utils.listeners.OnFunction1;

public final class RewardAdsInvoker implements OnFunction1 {
    public final int action;
    public final RewardAdsFragment fragment;

    public RewardAdsInvoker(RewardAdsFragment rewardAdsFragment, int action) {
        this.action = action;
        this.fragment = rewardAdsFragment;
    }

    @Override
    public final void invoke() {
        int action = this.action;
        final RewardAdsFragment rewardAdsFragment = this.fragment;
        switch (action) {
            case 0:
                RewardAdsInvoker timerCallback = new RewardAdsInvoker(rewardAdsFragment, 1);
                // The old animator's listeners are removed before cancel, because
                // ValueAnimator.cancel notifies listeners of cancel and end and would otherwise
                // trigger the old end listener.
                if (rewardAdsFragment.coinAnimator != null) {
                    rewardAdsFragment.coinAnimator.removeAllUpdateListeners();
                    rewardAdsFragment.coinAnimator.removeAllListeners();
                    rewardAdsFragment.coinAnimator.cancel();
                }
                // Each cycle animates from 0 to 1 and back to 0. A repeat count of 3 gives four
                // cycles of 1200 ms, 4800 ms in all after the 500 ms start delay.
                rewardAdsFragment.coinAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f, 0.0f});
                rewardAdsFragment.coinAnimator.addUpdateListener(new RewardAnimationListener(rewardAdsFragment, 1));
                rewardAdsFragment.coinAnimator.addListener(new RewardAdsSecondEndListener(rewardAdsFragment, timerCallback));
                rewardAdsFragment.coinAnimator.setRepeatCount(3);
                rewardAdsFragment.coinAnimator.setDuration(1200);
                rewardAdsFragment.coinAnimator.setStartDelay(500);
                rewardAdsFragment.coinAnimator.start();
                return;
            default:
                rewardAdsFragment.hidePointer();
                return;
        }
    }
}
