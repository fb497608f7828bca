/*
 * Handles taps on the daily spin wheel dialog's buttons, each instance fixed by an integer id.
 * Claiming runs only while no spin or ad is in progress and disables the button against repeat
 * taps. Replay stops the pulse and forwards to the replay holder's spin-again button. The default
 * path starts the spin only once, because it clears isActive before spinning.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

public final class SpinWheelClickListener implements View.OnClickListener {
    /** Selects the action: 0 claims, 1 replays, 2 animates, anything else starts the spin. */
    public final int actionId;
    public final DailySpinWheelDialog dialog;

    public SpinWheelClickListener(DailySpinWheelDialog dailySpinWheelDialog, int i) {
        this.actionId = i;
        this.dialog = dailySpinWheelDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                DailySpinWheelDialog dailySpinWheelDialog = this.dialog;
                // All three flags must be false; a tap during a spin or an ad does nothing and
                // leaves the button enabled.
                if (!dailySpinWheelDialog.isSpinning && !dailySpinWheelDialog.spinStarted && !dailySpinWheelDialog.adShowing) {
                    view.setEnabled(false);
                    dailySpinWheelDialog.claimReward(new DailySpinWheelAction(dailySpinWheelDialog, 3));
                    return;
                }
                return;
            case 1:
                DailySpinWheelDialog dailySpinWheelDialog2 = this.dialog;
                dailySpinWheelDialog2.getClass();
                view.setEnabled(false);
                dailySpinWheelDialog2.stopPulse();
                // callOnClick runs the spin-again button's own listener right away, after the
                // pulse has stopped.
                dailySpinWheelDialog2.replayHolder.spinAgainButton.callOnClick();
                return;
            case 2:
                // Posting defers animation task 0 until the current click handling has finished.
                view.post(new SpinWheelAnimationTask(this.dialog, 0));
                return;
            default:
                DailySpinWheelDialog dailySpinWheelDialog3 = this.dialog;
                // Clearing isActive first makes further taps do nothing until other code sets it
                // back to true.
                if (dailySpinWheelDialog3.isActive) {
                    dailySpinWheelDialog3.isActive = false;
                    dailySpinWheelDialog3.applyGrayscale();
                    dailySpinWheelDialog3.stopPulse();
                    dailySpinWheelDialog3.startWheelSpin();
                    return;
                }
                return;
        }
    }
}
