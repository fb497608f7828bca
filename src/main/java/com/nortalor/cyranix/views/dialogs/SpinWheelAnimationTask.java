/*
 * Drives the daily spin wheel dialog's animation and spin flow as a chain of steps, each a new
 * task posted to a view or run as an animation end action, with the step number choosing the work.
 * Step 1 resets the intro views and posts step 3 and the staggered reward view steps; step 3 ends
 * in step 19, which shows the pulse or spin state and blinks the lights. Step 0 handles the spin
 * button: a free spin closes the replay holder, button state 1 auto-spins after 1200 ms, and state
 * 2 logs a click and shows a rewarded ad. The scoreboard runs step 17 and then 20, and the default
 * step leads to 15 and then 16.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.indigg.view.fragments.DispatchRunnable;
import com.nortalor.cyranix.views.MainActivity;

import java.util.UUID;

public final class SpinWheelAnimationTask implements Runnable {

    public final DailySpinWheelDialog dialog;
    /**
     * Steps 0 to 21 each have a case, and any other value runs the default reset.
     */
    public final int step;

    public SpinWheelAnimationTask(DailySpinWheelDialog dialog, int step) {
        this.step = step;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (step) {

            case 0:

                final MainActivity activity = dialog.activity;

                if (dialog.freeSpinAvailable) {
                    // A free spin passes DailySpinWheelAction case 2 to dismissWithCallback, and
                    // buttonState is not consulted.
                    dialog.replayHolder.dismissWithCallback(new DailySpinWheelAction(dialog, 2));
                } else {

                    // Button states other than 1 and 2 do nothing.
                    switch (dialog.buttonState) {

                        case 1:
                            dialog.replayHolder.disableSpinAgain();
                            dialog.addOverlay();
                            dialog.mode = 1;
                            // Mode becomes 1, and step 18 clicks the auto spin view after 1200 ms
                            // while the overlay added above stays in place.
                            dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 18),1200);
                            break;

                        case 2:
                            String userID = Storage.getInstance().getUserID();
                            // A fresh UUID for each click is kept on the dialog and logged with
                            // the event; a logging failure is ignored and the ad flow still
                            // continues.
                            dialog.adPlacement = UUID.randomUUID().toString();
                            try {
                                activity.mainViewModel.logRewardedEvent(userID, "Daily Spin", "click", dialog.adPlacement, null);
                            } catch (Exception ignored) {}
                            dialog.replayHolder.disableSpinAgain();
                            dialog.replayHolder.clearPendingSpin();
                            dialog.replayHolder.startProgressSpin();
                            dialog.dismissAsync();
                            dialog.adShowing = true;
                            SpinWheelStateObserver observer = new SpinWheelStateObserver(dialog);
                            try {
                                // The failure observer is registered against the activity before
                                // the ad is requested, and the same instance is handed to
                                // SpinWheelAdCallback.
                                InitRewardedAds.INSTANCE.getAdLoadingFailed().observe(activity, observer);
                            } catch (Exception e) {
                                e.printStackTrace();
                                e.getMessage();
                            }
                            try {
                                InitRewardedAds.INSTANCE.initIfNeeded(activity);
                            } catch (Exception ignored) { }
                            InitRewardedAds.INSTANCE.showRewardedAd(new SpinWheelAdCallback(dialog, observer), new RewardedAdCallback(dialog, 1));
                            break;

                    }

                }

                break;

            case 1:

                // Sets the starting state: the label is transparent at scale 0.2, left views are
                // shifted +250 px, right views -250 px, and bottom views are transparent.
                dialog.spinLabelView.setAlpha(0f);
                dialog.spinLabelView.setScaleX(0.2f);
                dialog.spinLabelView.setScaleY(0.2f);
                final View[] leftRewardViews = dialog.leftRewardViews;
                for (View lView : leftRewardViews) {
                    lView.setAlpha(0f);
                    lView.setTranslationX(250f);
                }
                for (View rView : dialog.rightRewardViews) {
                    rView.setAlpha(0f);
                    rView.setTranslationX(-250f);
                }
                for (View fView : dialog.bottomRewardViews) {
                    fView.setAlpha(0f);
                }
                dialog.helperView.setAlpha(1f);

                int i = 0;

                // Step 3 runs on a later frame, after the reset values above are in place.
                dialog.wheelBackground.post(new SpinWheelAnimationTask(dialog, 3));

                // i gives delays of 0, 50, 100, 150 and 200 ms, so left views 0 to 4 (steps 6 to
                // 10) start 50 ms apart.
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 6), 0 + (50 * i++));
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 7), 0 + (50 * i++));
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 8), 0 + (50 * i++));
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 9), 0 + (50 * i++));
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 10), 0 + (50 * i));

                int j = 0;

                // j gives the same delays, so right views 0 to 4 (steps 11 to 14, then 5) start
                // alongside the matching left views.
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 11), 0 + (50 * j++));
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 12), 0 + (50 * j++));
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 13), 0 + (50 * j++));
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 14), 0 + (50 * j++));
                dialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dialog, 5), 0 + (50 * j));

                break;

            case 2:
                try {
                    // The player is stopped only while it is playing, then released and set to
                    // null; any exception is swallowed.
                    if (dialog.player != null) {
                        if (dialog.player.isPlaying()) {
                            dialog.player.stop();
                        }
                        dialog.player.release();
                        dialog.player = null;
                    }
                } catch (Exception ignored) { }
                break;

            case 3:

                final SpinWheelAnimationTask task = new SpinWheelAnimationTask(dialog, 19);
                dialog.spinLabelView.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(600)
                        .setInterpolator(new OvershootInterpolator())
                        .withEndAction(task)
                        .start();

                break;

            case 4:
                dialog.lightHolder.startBlinking();
                break;

            case 5:
                dialog.animateRightRewardView(4);
                break;

            case 6:
                dialog.animateLeftRewardView(0);
                break;

            case 7:
                dialog.animateLeftRewardView(1);
                break;

            case 8:
                dialog.animateLeftRewardView(2);
                break;

            case 9:
                dialog.animateLeftRewardView(3);
                break;

            case 10:
                dialog.animateLeftRewardView(4);
                break;

            case 11:
                dialog.animateRightRewardView(0);
                break;

            case 12:
                dialog.animateRightRewardView(1);
                break;

            case 13:
                dialog.animateRightRewardView(2);
                break;

            case 14:
                dialog.animateRightRewardView(3);
                break;

            case 15:
                // Rebuilds the wheel values and swaps the title image, then scales the label with
                // false and continues to step 16 through scaleView's callback.
                dialog.rebuildWheelValues();
                dialog.glowImage.setImageResource(R.drawable.lucky_spin_title);
                DailySpinWheelDialog.scaleView(dialog.spinLabelView, false, new SpinWheelAnimationTask(dialog, 16));
                break;

            case 16:
                dialog.refreshSpinState(true);
                break;

            case 17:
                // Copies the streak, wheel and friend bonuses into the scoreboard before sliding
                // it to translation 0; step 20 then animates the scores and ends in
                // DailySpinWheelAction case 0.
                int dailyBonus = dialog.streakBonus;
                dialog.scoreboard.dailyBonus = dailyBonus;
                dialog.scoreboard.wheelBonus = dialog.bonusValue;
                dialog.scoreboard.friendBonus = dialog.friendBonus;
                dialog.scoreboard.root.animate()
                        .translationY(0f)
                        .setDuration(300)
                        .alpha(1f)
                        .setInterpolator(new OvershootInterpolator())
                        .withEndAction(new SpinWheelAnimationTask(dialog, 20))
                        .start();
                break;

            case 18:
                dialog.autoSpinView.callOnClick();
                break;

            case 19:
                // The pulse shows in mode 0, or in mode 1 when a free spin is available; otherwise
                // the spin state is refreshed.
                if (dialog.mode == 0) {
                    dialog.fadeInPulse();
                } else {
                    if (dialog.freeSpinAvailable) {
                        dialog.fadeInPulse();
                    } else {
                        dialog.refreshSpinState(true);
                    }
                }
                int counter = 0;
                for (ImageView imageView : dialog.lightHolder.lights) {
                    // Each light gets DispatchRunnable case 7, delayed 150 ms more than the one
                    // before: 0, 150, 300 ms and so on.
                    dialog.lightHolder.blinkHandler.postDelayed(new DispatchRunnable(imageView, 7), (counter * 150));
                    counter++;
                }
                // Mode 0 fades in the bottom reward views, and other modes fade in the spin label
                // and button.
                if (dialog.mode == 0) {
                    for (View hintView : dialog.bottomRewardViews) {
                        hintView.animate().alpha(1f).setDuration(300).start();
                    }
                } else {
                    dialog.spinLabel.animate().alpha(1f).setDuration(300).start();
                    dialog.spinButton.animate().alpha(1f).setDuration(300).start();
                }
                break;

            case 20:
                dialog.scoreboard.animateScores(new DailySpinWheelAction(dialog, 0));
                break;

            case 21:
                // Slides the scoreboard down by its scaled height while it fades out over 800 ms.
                dialog.scoreboard.root.animate()
                        .translationY(dialog.scoreboard.getScaledHeight())
                        .setDuration(800)
                        .alpha(0f)
                        .start();
                break;

            default:
                // Removes the overlay, disables and unhooks the spin-again button, clears the
                // wheel tint, then scales the label with true before step 15.
                dialog.spinOverlay.setVisibility(View.GONE);
                dialog.replayHolder.spinAgainButton.setEnabled(false);
                dialog.replayHolder.clearPendingSpin();
                dialog.wheelImage.setColorFilter(null);
                dialog.replayHolder.spinAgainButton.setOnClickListener(null);
                DailySpinWheelDialog.scaleView(dialog.spinLabelView, true, new SpinWheelAnimationTask(dialog, 15));
                break;
        }

    }
}
