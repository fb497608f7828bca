/*
 * Restores a spin wheel dialog when the observed value becomes true. It clears adShowing, resumes
 * music, refreshes the countdown and re-arms the spin holder.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.ads.InitRewardedAds;

public final class SpinWheelStateObserver implements androidx.lifecycle.Observer<Object> {
    public final DailySpinWheelDialog dialog;

    public SpinWheelStateObserver(DailySpinWheelDialog dialog) { this.dialog = dialog; }

    @Override
    public final void onChanged(Object value) {
        DailySpinWheelDialog dialog = this.dialog;
        Boolean show = (Boolean) value;
        // A null or false value does nothing.
        if (Boolean.TRUE.equals(show)) {
            dialog.adShowing = false;
            dialog.playMusic(dialog.activity);
            dialog.updateCountdown();
            if (dialog.replayHolder != null) {
                dialog.replayHolder.enableSpinAgain();
                dialog.replayHolder.stopProgress();
            }
            // Finally resets the shared ad-loading-failed value to false.
            InitRewardedAds.INSTANCE.getAdLoadingFailed().setValue(Boolean.FALSE);
        }
    }
}
