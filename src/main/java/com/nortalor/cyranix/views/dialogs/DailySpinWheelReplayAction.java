/*
 * Handles the reward step after a daily wheel spin, chosen by kind. Kind 0 arms the replay holder
 * with a kind-1 copy of itself carrying the same points, then shows the won amount, first
 * shrinking the holder horizontally over 500 ms when it is already shown. Any other kind either
 * restores the spin-again button with a no-internet toast or reports the result to the dialog's
 * listener and logs analytics.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import tasks.IntArgTask;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.MainActivity;
import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder;

import java.lang.ref.WeakReference;

public final class DailySpinWheelReplayAction implements OnFunction1 {
    public final DailySpinWheelDialog dialog;
    public final int kind;
    public final int points;

    /**
     * The constructor takes points before kind, unlike DailySpinWheelAction, whose only int is the
     * kind.
     */
    public DailySpinWheelReplayAction(DailySpinWheelDialog dailySpinWheelDialog, int i, int i2) {
        this.kind = i2;
        this.dialog = dailySpinWheelDialog;
        this.points = i;
    }

    public final void invoke() {
        int i = this.kind;
        DailySpinWheelDialog dailySpinWheelDialog = this.dialog;
        switch (i) {
            case 0:
                SpinWheelReplayHolder spinWheelReplayHolder = dailySpinWheelDialog.replayHolder;
                // The kind-1 copy stored in spinDialog carries the same points, so the later
                // report logs the same amount.
                spinWheelReplayHolder.spinDialog = new DailySpinWheelReplayAction(dailySpinWheelDialog, this.points, 1);
                int i2 = this.points;
                if (spinWheelReplayHolder.shown) {
                    // When already shown, the root scales to 0 on X and the IntArgTask with the
                    // points and kind 6 runs as the end action; otherwise showWon then show
                    // display it at once.
                    spinWheelReplayHolder.root.animate().scaleX(0.0f).withEndAction(new IntArgTask(spinWheelReplayHolder, i2, 6)).setDuration(500).setInterpolator(new AccelerateDecelerateInterpolator()).start();
                    return;
                }
                spinWheelReplayHolder.showWon(i2);
                spinWheelReplayHolder.show();
                return;
            default:
                DailySpinWheelDialog.EventListener eventListener = dailySpinWheelDialog.listener;
                MainActivity mainActivity = dailySpinWheelDialog.activity;
                // When isActivityVisible is false the result is not reported; the toast, stopped
                // progress and re-enabled button let the user try again.
                if (!mainActivity.isActivityVisible) {
                    FontCache.CustomToast instance = FontCache.CustomToast.getInstance();
                    instance.message = mainActivity.getString(R.string.no_internet);
                    instance.show();
                    SpinWheelReplayHolder spinWheelReplayHolder2 = dailySpinWheelDialog.replayHolder;
                    spinWheelReplayHolder2.stopProgress();
                    View view = spinWheelReplayHolder2.spinAgainParent;
                    view.setEnabled(true);
                    view.setClickable(true);
                    // The label changes to the claim string only when wonCoins is 0; otherwise the
                    // current text stays.
                    if (spinWheelReplayHolder2.wonCoins == 0) {
                        spinWheelReplayHolder2.spinAgainText.setText(spinWheelReplayHolder2.spinAgainText.getResources().getString(R.string.claim));
                        return;
                    }
                    return;
                }
                int i3 = this.points;
                // Earnings are logged only for positive points; a zero win skips that event but
                // still reports the spin.
                if (i3 > 0) {
                    AnalyticsHelper.logEarnVirtualCurrency(i3, "Daily Spin", "free");
                }
                // onFinish is passed inside a WeakReference, so the listener does not keep it
                // reachable.
                eventListener.onSpinResult(dailySpinWheelDialog.mode, new WeakReference<>(dailySpinWheelDialog.onFinish));
                AnalyticsHelper.logSpin("Daily");
                return;
        }
    }
}
