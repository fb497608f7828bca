/*
 * Runs the last stage of the scoreboard count. When the total count-up ends, it grows the total
 * text to 1.5 times its width and 1.6 times its height over 500 ms on a decelerating curve, then
 * runs a ScoreBounceRunner given this listener and the callback. Cancel, repeat and start events
 * are ignored.
 */
package com.nortalor.cyranix.views.holders;

import android.animation.Animator;
import android.view.animation.DecelerateInterpolator;

import com.nortalor.cyranix.views.dialogs.DailySpinWheelAction;

class TotalCountEndListener implements Animator.AnimatorListener {
    public final DailySpinWheelAction callback;
    public final ScoreboardHolder holder;

    public TotalCountEndListener(ScoreboardHolder scoreboardHolder, DailySpinWheelAction dailySpinWheelAction) {
        this.holder = scoreboardHolder;
        this.callback = dailySpinWheelAction;
    }

    /**
     * Left empty; ScoreboardHolder removes this listener before cancelling, so a cancelled total
     * count never reaches the scale-up below.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.holder.totalText.animate().scaleX(1.5f).scaleY(1.6f).setInterpolator(new DecelerateInterpolator()).setDuration(500L).withEndAction(new ScoreBounceRunner(this, this.callback)).start();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
