/*
 * Handles results for the daily spin wheel dialog, with the first argument as the status and the
 * second as the coin amount. Id 0 handles the daily bonus claim: on success it resets the
 * watched-video count, marks a spin available, plays a coin animation and schedules two animation
 * tasks; status 1 shows a toast and closes; any other status re-enables the replay button. Any
 * other id handles a spin result: it first resets the arrow, wheel tint and spin button, then on
 * success records coins and streak, and on failure rebuilds the wheel values. Both handlers read
 * and change the dialog's stats object and views.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.data.prefrences.UserPreferences;
import com.nortalor.cyranix.rdb.dailyspin.DailySpinStats;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.AnimatorLibrary;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.listeners.OnFunction3;
import com.nortalor.cyranix.utils.media.SoundHandler;
import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder;

public final class SpinRewardCallback implements OnFunction3 {
    /** Selects the result handler: 0 for the daily bonus claim, anything else for a spin reward. */
    public final int actionId;
    public final DailySpinWheelDialog dialog;

    public SpinRewardCallback(DailySpinWheelDialog dailySpinWheelDialog, int i) {
        this.actionId = i;
        this.dialog = dailySpinWheelDialog;
    }

    /** The first argument is the result status (0 success, 1 already claimed, else failure). */
    @Override
    public final void invoke(Object obj, Object obj2) {
        int i = this.actionId;
        // num is unboxed without a null check in every branch and num2 only on the spin success
        // path, so a null there throws NullPointerException.
        Integer num = (Integer) obj;
        Integer num2 = (Integer) obj2;
        switch (i) {
            case 0:
                DailySpinWheelDialog dailySpinWheelDialog = this.dialog;
                DailySpinStats dailySpinStats = dailySpinWheelDialog.stats;
                Context context = dailySpinWheelDialog.activity;
                if (num.intValue() == 0) {
                    if (UserPreferences.getInstance(context).isSoundOn()) {
                        SoundHandler.playSound(SoundHandler.scoreReceivedSound);
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    dailySpinStats.getClass();
                    dailySpinStats.spinAvailable = true;
                    dailySpinStats.lastSpinTime = currentTimeMillis;
                    // Resetting the count to 0 restores the full rewarded-video allowance that the
                    // spin path checks as available videos minus this count.
                    Storage.getInstance().setVideoWatchedForFreeSpinCount(0);
                    // A new full-size FrameLayout layered on the wheel container hosts the 1000 ms
                    // coin animation, which is given the container's width.
                    FrameLayout frameLayout = new FrameLayout(dailySpinWheelDialog.wheelContainer.getContext());
                    ((ViewGroup) dailySpinWheelDialog.wheelContainer).addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    AnimatorLibrary.startCoinAnimation(frameLayout, 1000L, dailySpinWheelDialog.wheelContainer.getWidth());
                    // Mode 1 sends SpinWheelRunnable's restore path into its non-mode-0 branch
                    // later.
                    dailySpinWheelDialog.mode = 1;
                    // The two tasks run 700 ms and 1500 ms after the coin animation starts, that
                    // is, during it and after it ends.
                    dailySpinWheelDialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dailySpinWheelDialog, 21), 700);
                    dailySpinWheelDialog.wheelContainer.postDelayed(new SpinWheelAnimationTask(dailySpinWheelDialog, 22), 1500);
                    return;
                } else if (num.intValue() == 1) {
                    dailySpinStats.spinAvailable = true;
                    FontCache.CustomToast claimedToast = FontCache.CustomToast.getInstance();
                    claimedToast.message = "Bonus already claimed.";
                    claimedToast.show();
                    // The listener is called right after the async dismiss and without a null
                    // check, so it must be set before a claim is made.
                    dailySpinWheelDialog.dismissAsync();
                    dailySpinWheelDialog.listener.onDismiss();
                    return;
                } else {
                    FontCache.CustomToast claimFailedToast = FontCache.CustomToast.getInstance();
                    claimFailedToast.message = context.getString(R.string.failed_to_claim);
                    claimFailedToast.show();
                    dailySpinWheelDialog.replayHolder.stopProgress();
                    SpinWheelReplayHolder spinWheelReplayHolder = dailySpinWheelDialog.replayHolder;
                    spinWheelReplayHolder.stopProgress();
                    // Re-enabling spin-again allows a retry; its label switches to the claim text
                    // only when no coins were won.
                    spinWheelReplayHolder.spinAgainParent.setEnabled(true);
                    spinWheelReplayHolder.spinAgainParent.setClickable(true);
                    if (spinWheelReplayHolder.wonCoins == 0) {
                        spinWheelReplayHolder.spinAgainText.setText(spinWheelReplayHolder.spinAgainText.getResources().getString(R.string.claim));
                        return;
                    }
                    return;
                }
            default:
                DailySpinWheelDialog dailySpinWheelDialog2 = this.dialog;
                DailySpinStats dailySpinStats2 = dailySpinWheelDialog2.stats;
                Context context2 = dailySpinWheelDialog2.activity;
                // These resets run before the status check, so the spinning look is cleared on
                // success and on failure alike.
                dailySpinWheelDialog2.spinStarted = false;
                Utilities.clearAnimation(dailySpinWheelDialog2.arrowImage);
                dailySpinWheelDialog2.arrowImage.setVisibility(View.INVISIBLE);
                dailySpinWheelDialog2.wheelImage.setColorFilter(null);
                dailySpinWheelDialog2.spinButton.setVisibility(View.VISIBLE);
                if (num.intValue() == 0) {
                    if (UserPreferences.getInstance(context2).isSoundOn()) {
                        SoundHandler.playSound(SoundHandler.scoreReceivedSound);
                    }
                    // pendingSpins takes the amount from the second argument, the same value
                    // checked against 0 below.
                    dailySpinWheelDialog2.pendingSpins = num2;
                    dailySpinStats2.bestStreak++;
                    TextView textView = dailySpinWheelDialog2.spinLabel;
                    if (textView != null) {
                        // Shows the total coins as formatted by getCoinCountText, with every space
                        // removed.
                        textView.setText(Utilities.getCoinCountText(Storage.getTotalCoins(), 10000L).replace(" ", ""));
                    }
                    // A spin that was not free counts as one more watched video and, when it paid
                    // coins, is logged as currency earned from ads; a free spin instead stamps
                    // lastSpinTime.
                    if (!dailySpinWheelDialog2.freeSpinAvailable) {
                        Storage.getInstance().setVideoWatchedForFreeSpinCount(Storage.getInstance().getVideoWatchedForFreeSpinCount() + 1);
                        if (num2.intValue() > 0) {
                            AnalyticsHelper.logEarnVirtualCurrency(num2.intValue(), "Rewarded Spin", "ads");
                        }
                    } else {
                        dailySpinStats2.lastSpinTime = System.currentTimeMillis();
                    }
                    // Example: with 5 available videos and 3 watched, 5 - 3 = 2 > 0, so a winning
                    // spin adds the overlay; once 5 are watched, it is not added.
                    if (num2.intValue() > 0 && dailySpinWheelDialog2.config.getAvailableVideoCount() - Storage.getInstance().getVideoWatchedForFreeSpinCount() > 0) {
                        dailySpinWheelDialog2.addOverlay();
                    }
                    dailySpinWheelDialog2.refreshSpinState(true);
                    // Fades the spin overlay out over 300 ms, after the spin state has been
                    // refreshed.
                    dailySpinWheelDialog2.spinOverlay.animate().alpha(0.0f).setDuration(300).start();
                    return;
                } else if (num.intValue() == 1) {
                    FontCache.CustomToast alreadyClaimedToast = FontCache.CustomToast.getInstance();
                    alreadyClaimedToast.message = context2.getString(R.string.RewardAlreadyClaimed);
                    alreadyClaimedToast.show();
                    dailySpinWheelDialog2.dismissAsync();
                    dailySpinWheelDialog2.listener.onDismiss();
                    return;
                } else {
                    FontCache.CustomToast spinFailedToast = FontCache.CustomToast.getInstance();
                    spinFailedToast.message = context2.getString(R.string.failed_to_claim);
                    spinFailedToast.show();
                    dailySpinWheelDialog2.refreshSpinState(true);
                    dailySpinWheelDialog2.spinOverlay.animate().alpha(0.0f).setDuration(300).start();
                    // Only the failure path rebuilds the wheel values, after the same refresh and
                    // fade as a success.
                    dailySpinWheelDialog2.rebuildWheelValues();
                    return;
                }
        }
    }
}
