/*
 * When its animation ends, swaps the replay button for the VIP match offer on the held
 * GameOverScreen. The VIP emphasis effect then starts; VipToReplaySwapListener does the reverse
 * swap.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;
import android.view.animation.Animation;

class ReplayToVipSwapListener implements Animation.AnimationListener {

    public final GameOverScreen screen;

    public ReplayToVipSwapListener(GameOverScreen gameOverScreen) {
        this.screen = gameOverScreen;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The replay emphasis is flagged cancelled first, so its effect stops on the view being
        // hidden.
        this.screen.emphasisUtil.cancelled = true;
        this.screen.replayParent.setVisibility(View.GONE);
        this.screen.vipMatchParent.setVisibility(View.VISIBLE);
        this.screen.vipEmphasisUtil.startAnimation(this.screen.vipMatchParent, this.screen.vipEmphasisParent, this.screen.vipEmphasisShine);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
