/*
 * Runs deferred work for the daily spin wheel dialog against an anchor view. Id 0 moves and
 * resizes a highlight image over the anchor and makes it blink. Any other id restarts the music,
 * then uses the dialog's mode and bonus values to choose between retrying shortly, showing the
 * finished wheel and scoreboard, or swapping the title image and hiding the reward views before
 * refreshing the spin state.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;
import android.view.ViewGroup;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.holders.ScoreboardHolder;

public final class SpinWheelRunnable implements Runnable {
    /** Selects the task: 0 places the highlight over the view, anything else restores the wheel state. */
    public final int actionId;
    public final DailySpinWheelDialog dialog;
    public final View view;

    public SpinWheelRunnable(DailySpinWheelDialog dailySpinWheelDialog, View anchorView, int i) {
        this.actionId = i;
        this.dialog = dailySpinWheelDialog;
        this.view = anchorView;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                DailySpinWheelDialog dailySpinWheelDialog = this.dialog;
                // Shifts the highlight left by four dp units; with dpUnit 2.0, that is 8 pixels
                // left of the anchor.
                float x = this.view.getX() - (dailySpinWheelDialog.dpUnit * 4.0f);
                dailySpinWheelDialog.lightImageA.animate().x(x).y(this.view.getY()).setDuration(0).start();
                ViewGroup.LayoutParams layoutParams = dailySpinWheelDialog.lightImageA.getLayoutParams();
                // Without layout params, the size and visibility are left as they are, but the
                // blink below still runs.
                if (layoutParams != null) {
                    layoutParams.width = this.view.getWidth();
                    layoutParams.height = this.view.getHeight();
                    dailySpinWheelDialog.lightImageA.setLayoutParams(layoutParams);
                    dailySpinWheelDialog.lightImageA.requestLayout();
                    // Alpha starts at 0 so that the blink brings the highlight in from invisible.
                    dailySpinWheelDialog.lightImageA.setAlpha(0.0f);
                    dailySpinWheelDialog.lightImageA.setVisibility(View.VISIBLE);
                }
                DailySpinWheelDialog.blink(dailySpinWheelDialog.lightImageA);
                return;
            default:
                DailySpinWheelDialog dailySpinWheelDialog2 = this.dialog;
                dailySpinWheelDialog2.playMusic(dailySpinWheelDialog2.activity);
                // In mode 0, while the global dailyBonusSpinCoins differs from bonusValue,
                // animation task 1 is retried after 100 ms instead of drawing the result.
                if (Utilities.dailyBonusSpinCoins != dailySpinWheelDialog2.bonusValue && dailySpinWheelDialog2.mode == 0) {
                    this.view.postDelayed(new SpinWheelAnimationTask(dailySpinWheelDialog2, 1), 100);
                    return;
                } else if (dailySpinWheelDialog2.mode == 0) {
                    // In mode 0 with matching values, the wheel is grayed out and the scoreboard
                    // is filled from the streak, wheel and friend bonuses.
                    dailySpinWheelDialog2.isActive = false;
                    dailySpinWheelDialog2.applyGrayscale();
                    ScoreboardHolder scoreboardHolder = dailySpinWheelDialog2.scoreboard;
                    scoreboardHolder.dailyBonus = dailySpinWheelDialog2.streakBonus;
                    scoreboardHolder.wheelBonus = dailySpinWheelDialog2.bonusValue;
                    scoreboardHolder.friendBonus = dailySpinWheelDialog2.friendBonus;
                    scoreboardHolder.updateTexts();
                    dailySpinWheelDialog2.helperView.setAlpha(1.0f);
                    // Each step is 22.5 degrees, 16 per full turn; a targetIndex of 4 gives 360 -
                    // 90 = 270 degrees.
                    dailySpinWheelDialog2.wheel.root.setRotation(360.0f - (dailySpinWheelDialog2.targetIndex * 22.5f));
                    dailySpinWheelDialog2.scoreboard.root.setAlpha(1.0f);
                    // A zero-duration translation snaps the scoreboard to its resting place.
                    dailySpinWheelDialog2.scoreboard.root.animate().translationY(0.0f).setDuration(0).start();
                    return;
                } else {
                    // Any other mode, such as the 1 set by a successful bonus claim, shrinks the
                    // label to 20 percent and hides it.
                    dailySpinWheelDialog2.spinLabelView.setAlpha(0.0f);
                    dailySpinWheelDialog2.spinLabelView.setScaleX(0.2f);
                    dailySpinWheelDialog2.spinLabelView.setScaleY(0.2f);
                    dailySpinWheelDialog2.glowImage.setImageResource(R.drawable.lucky_spin_title);
                    for (View rewardView : dailySpinWheelDialog2.leftRewardViews) {
                        rewardView.setVisibility(View.GONE);
                    }
                    View[] viewArr = dailySpinWheelDialog2.rightRewardViews;
                    int length = viewArr.length;
                    int i = 0;
                    while (i < length) {
                        viewArr[i].setVisibility(View.GONE);
                        i++;
                    }
                    dailySpinWheelDialog2.lightImageD.setVisibility(View.GONE);
                    dailySpinWheelDialog2.lightImageC.setVisibility(View.GONE);
                    dailySpinWheelDialog2.helperView.setAlpha(1.0f);
                    dailySpinWheelDialog2.refreshSpinState(false);
                    // Task 3 is posted to the wheel background, so it runs after this method and
                    // the spin state refresh.
                    dailySpinWheelDialog2.wheelBackground.post(new SpinWheelAnimationTask(dailySpinWheelDialog2, 3));
                    return;
                }
        }
    }
}
