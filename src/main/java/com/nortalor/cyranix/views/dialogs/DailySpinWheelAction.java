/*
 * Runs one of five daily-spin-wheel dialog steps, chosen by the kind given to the constructor, so
 * one OnFunction1 class can serve as several callbacks. Kind 0 refreshes the scoreboard, hides the
 * lights and plays a 400 ms animator whose listener carries the summed bonus to a
 * DailySpinWheelReplayAction. Kind 1 reacts to a finished spin in mode 1, and kind 2 starts the
 * wheel. Kind 3 stops the handlers, animations and listeners the dialog holds before reporting
 * dismissal, and any other kind starts the bob on pulseView and re-enables the spin button. All
 * state lives on the shared DailySpinWheelDialog, which each kind reads and changes.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.holders.ScoreboardHolder;
import com.nortalor.cyranix.views.holders.SpinWheelLightHolder;

/**
 * kind is fixed at construction and selects the branch in invoke(); values above 3 all fall into
 * the default branch.
 */
public final class DailySpinWheelAction implements OnFunction1 {
    public final DailySpinWheelDialog dialog;
    public final int kind;

    public DailySpinWheelAction(DailySpinWheelDialog dailySpinWheelDialog, int i) {
        this.kind = i;
        this.dialog = dailySpinWheelDialog;
    }

    /**
     * Each branch returns right after its work, so one kind never falls through into another.
     */
    public final void invoke() {
        DailySpinWheelDialog dailySpinWheelDialog = this.dialog;
        switch (this.kind) {
            case 0:
                dailySpinWheelDialog.scoreboard.updateTexts();
                ScoreboardHolder scoreboardHolder = dailySpinWheelDialog.scoreboard;
                // The replay action gets the sum of the three bonuses, for example daily 100 +
                // wheel 50 + friend 0 = 150 points, and its kind 0, which shows the won amount.
                DailySpinWheelReplayAction dailySpinWheelReplayAction = new DailySpinWheelReplayAction(dailySpinWheelDialog, scoreboardHolder.dailyBonus + scoreboardHolder.wheelBonus + scoreboardHolder.friendBonus, 0);
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                // The update listener is DialogAnimationUpdateListener of kind 2, driven by the
                // animator's 0 to 1 value over the 400 ms set below.
                ofFloat.addUpdateListener(new DialogAnimationUpdateListener(dailySpinWheelDialog, 2));
                // Both light images lose their running animations before they are set GONE, so
                // nothing keeps animating on a hidden view.
                Utilities.clearAnimation(dailySpinWheelDialog.lightImageA);
                Utilities.clearAnimation(dailySpinWheelDialog.lightImageB);
                dailySpinWheelDialog.lightImageB.setVisibility(View.GONE);
                dailySpinWheelDialog.lightImageA.setVisibility(View.GONE);
                // The replay action is handed to the animator's listener rather than run now, so
                // it depends on the animator's lifecycle callbacks.
                ofFloat.addListener(new SpinAnimatorEndListener(dailySpinWheelReplayAction));
                ofFloat.setDuration(400);
                ofFloat.start();
                return;
            case 1:
                // Only mode 1 reacts; in any other mode this kind does nothing.
                if (dailySpinWheelDialog.mode == 1) {
                    // With spins still pending, the replay holder drops the pending spin, is set
                    // to zero chances and shows the claim button, and buttonState becomes 1.
                    if (dailySpinWheelDialog.pendingSpins > 0) {
                        dailySpinWheelDialog.replayHolder.clearPendingSpin();
                        dailySpinWheelDialog.replayHolder.setSpinChances(0);
                        dailySpinWheelDialog.replayHolder.showClaimButton();
                        dailySpinWheelDialog.buttonState = 1;
                        return;
                    }
                    // buttonState is set to 3 before callOnClick, which runs autoSpinView's click
                    // listener at once, so that listener already sees the new state.
                    dailySpinWheelDialog.buttonState = 3;
                    dailySpinWheelDialog.autoSpinView.callOnClick();
                    return;
                }
                return;
            case 2:
                dailySpinWheelDialog.startWheelSpin();
                return;
            case 3:
                MainActivity mainActivity = dailySpinWheelDialog.activity;
                dailySpinWheelDialog.replayHolder.clearPendingSpin();
                // Removing callbacks with a null token drops every pending Runnable and message on
                // spinHandler, so no delayed spin step runs after teardown.
                Handler handler = dailySpinWheelDialog.spinHandler;
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                View pulseView = dailySpinWheelDialog.pulseView;
                // Both view checks cover a view with no running animation, where getAnimation()
                // returns null.
                if (pulseView != null && pulseView.getAnimation() != null) {
                    dailySpinWheelDialog.pulseView.getAnimation().cancel();
                    dailySpinWheelDialog.pulseView.clearAnimation();
                }
                View wheelView = dailySpinWheelDialog.wheel.root;
                if (wheelView != null && wheelView.getAnimation() != null) {
                    wheelView.getAnimation().cancel();
                    wheelView.clearAnimation();
                }
                SpinWheelLightHolder lightHolder = dailySpinWheelDialog.lightHolder;
                lightHolder.handler.removeCallbacksAndMessages(null);
                // The blink animator's update listeners are detached before it is cancelled, so it
                // no longer drives the lights.
                ValueAnimator blinkAnimator = lightHolder.animator;
                if (blinkAnimator != null) {
                    blinkAnimator.removeAllUpdateListeners();
                    lightHolder.animator.cancel();
                }
                dailySpinWheelDialog.lightHolder.stopBlinking();
                // Dismissal is reported last, after the spin, the scoreboard animations and the
                // listeners are stopped.
                dailySpinWheelDialog.stopSpin();
                dailySpinWheelDialog.scoreboard.cancelAnimations();
                dailySpinWheelDialog.clearListeners();
                dailySpinWheelDialog.listener.onDismiss();
                return;
            default:
                dailySpinWheelDialog.getClass();
                // With X fixed at 0, the view moves from Y 25 to Y -25, a 50 px bob that runs
                // forever and reverses every 500 ms leg.
                TranslateAnimation translateAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 25.0f, Animation.ABSOLUTE, -25.0f);
                translateAnimation.setRepeatCount(Animation.INFINITE);
                translateAnimation.setDuration(500);
                translateAnimation.setRepeatMode(Animation.REVERSE);
                dailySpinWheelDialog.pulseView.startAnimation(translateAnimation);
                // The spin button is re-enabled as the bob starts.
                dailySpinWheelDialog.spinButton.setEnabled(true);
                return;
        }
    }
}
