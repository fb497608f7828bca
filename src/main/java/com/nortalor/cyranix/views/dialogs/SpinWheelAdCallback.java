/*
 * Reacts to the rewarded full-screen ad shown by the daily spin wheel dialog, using the dialog's
 * adShowing, isRewardPending, pendingResume and replayHolder fields. Once the ad is on screen, it
 * logs a start event and stops observing ad-loading failures. When the ad closes, or fails to
 * show, music restarts. Then either the pending reward is handed to the replay holder, or the
 * countdown and spin-again state are restored.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.holders.SpinWheelReplayHolder;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class SpinWheelAdCallback extends FullScreenContentCallback {
    public final DailySpinWheelDialog dialog;
    public final SpinWheelStateObserver observer;

    public SpinWheelAdCallback(DailySpinWheelDialog dialog, SpinWheelStateObserver observer) {
        super();
        this.dialog = dialog;
        this.observer = observer;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        DailySpinWheelDialog dialog = this.dialog;
        // Cleared first, so the dialog counts the ad as gone before any other step runs.
        dialog.adShowing = false;
        ResumeTheGame resume = dialog.pendingResume;
        // A pending resume dialog takes priority: it is dismissed and cleared, and music, reward
        // and countdown handling are all skipped for this dismissal.
        if (resume != null) {
            resume.dismiss();
            dialog.pendingResume = null;
            return;
        }
        dialog.playMusic(dialog.activity);
        // The flag is cleared before the holder check, so with a null replayHolder nothing else
        // happens and the reward is not seen again here.
        if (dialog.isRewardPending) {
            dialog.isRewardPending = false;
            SpinWheelReplayHolder holder = dialog.replayHolder;
            if (holder != null) {
                holder.dismissWithCallback(new DailySpinWheelAction(dialog, 2));
                return;
            }
        } else {
            // No reward is pending, so the countdown is refreshed and the replay holder gets its
            // spin-again button back and its progress stopped.
            dialog.updateCountdown();
            SpinWheelReplayHolder holder = dialog.replayHolder;
            if (holder != null) {
                holder.enableSpinAgain();
                dialog.replayHolder.stopProgress();
            }
        }
    }

    /**
     * Same steps as a dismissal without a pending resume, except that pendingResume is not checked
     * at all.
     */
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        DailySpinWheelDialog dialog = this.dialog;
        dialog.adShowing = false;
        dialog.playMusic(dialog.activity);
        if (dialog.isRewardPending) {
            dialog.isRewardPending = false;
            SpinWheelReplayHolder holder = dialog.replayHolder;
            if (holder != null) {
                holder.dismissWithCallback(new DailySpinWheelAction(dialog, 2));
                return;
            }
        } else {
            dialog.updateCountdown();
            SpinWheelReplayHolder holder = dialog.replayHolder;
            if (holder != null) {
                holder.enableSpinAgain();
                dialog.replayHolder.stopProgress();
            }
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        DailySpinWheelDialog dialog = this.dialog;
        // The start event is logged only when adPlacement is set; any exception from logging is
        // swallowed so that the observer removal below still runs.
        if (dialog.adPlacement != null) {
            String userID = Storage.getInstance().getUserID();
            try {
                dialog.activity.mainViewModel.logRewardedEvent(userID, "Daily Spin", "start", dialog.adPlacement, "rewarded", null);
            } catch (Exception e) {
            }
        }
        // From here on, a later ad-loading failure no longer reaches observer.
        InitRewardedAds.INSTANCE.getAdLoadingFailed().removeObserver(observer);
    }
}
