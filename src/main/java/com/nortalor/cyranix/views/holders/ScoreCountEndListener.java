/*
 * Runs the second stage of the scoreboard count. When the per-bonus count-up ends, it fades the
 * coin icon in and counts the total from zero to the sum of the three bonuses over one second.
 * Mode 0 of ScoreboardUpdateListener draws that count, and TotalCountEndListener takes the
 * callback on to the stage after it.
 */
package com.nortalor.cyranix.views.holders;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.nortalor.cyranix.views.dialogs.DailySpinWheelAction;

class ScoreCountEndListener implements Animator.AnimatorListener {
    public final DailySpinWheelAction callback;
    public final ScoreboardHolder holder;

    public ScoreCountEndListener(ScoreboardHolder scoreboardHolder, DailySpinWheelAction dailySpinWheelAction) {
        this.holder = scoreboardHolder;
        this.callback = dailySpinWheelAction;
    }

    /**
     * Left empty; ValueAnimator.cancel also calls onAnimationEnd, which is why ScoreboardHolder
     * removes listeners before cancelling, so a cancelled count never reaches the end handler
     * below.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ScoreboardHolder scoreboardHolder = this.holder;
        // cancelAnimations also cancels and nulls scoreAnimator, the animator whose end is being
        // handled here, along with any earlier total count.
        if (scoreboardHolder.bonusAnimator != null) {
            scoreboardHolder.cancelAnimations();
        }
        scoreboardHolder.coinIcon.animate().alpha(1.0f).setDuration(500L).start();
        // With bonuses 50, 200 and 20 the total counts from 0 to 270.
        scoreboardHolder.bonusAnimator = ValueAnimator.ofInt(0, scoreboardHolder.dailyBonus + scoreboardHolder.wheelBonus + scoreboardHolder.friendBonus);
        // Forces the first update of the new count to post a pulse.
        scoreboardHolder.lastPulse = Integer.MIN_VALUE;
        scoreboardHolder.bonusAnimator.setDuration(1000L);
        scoreboardHolder.bonusAnimator.addUpdateListener(new ScoreboardUpdateListener(scoreboardHolder, 0));
        scoreboardHolder.bonusAnimator.addListener(new TotalCountEndListener(scoreboardHolder, this.callback));
        scoreboardHolder.bonusAnimator.start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
