/*
 * Receives full-screen events for a rewarded ad shown from PowerUpByAdsDialog, reading and
 * updating that dialog's public fields directly. When the ad is shown, it logs a rewarded "start"
 * event. When the ad fails to show or is dismissed, it reports the dialog's rewardGranted flag to
 * the dialog's callback and hides the progress and failure views. It also re-enables the
 * watch-video button when no reward was granted.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class PowerUpAdCallback extends FullScreenContentCallback {
    private final PowerUpByAdsDialog dialog;

    public PowerUpAdCallback(PowerUpByAdsDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onAdShowedFullScreenContent() {
        // Logging errors are swallowed so they cannot disrupt the ad being shown.
        try {
            String userID = Storage.getInstance().getUserID();
            if (dialog.activity != null && dialog.placement != null) {
                dialog.activity.mainViewModel.logRewardedEvent(userID, "Powerup on button", "start", dialog.placement, "rewarded", null);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The callback is told only when the dialog has an activity. On a failed show,
        // rewardGranted is whatever value it held before the attempt.
        if (dialog.activity != null) {
            if (dialog.callback != null) {
                dialog.callback.onRewardResult(dialog.rewardGranted);
            }
        }
        // Both branches hide the two views the same way. They differ only in re-enabling the
        // watch-video button when no reward was granted.
        if (dialog.rewardGranted) {
            if (dialog.adProgressView != null && dialog.adFailedView != null) {
                dialog.adFailedView.setVisibility(View.GONE);
                dialog.adProgressView.setVisibility(View.GONE);
            }
        } else {
            if (dialog.adProgressView != null && dialog.adFailedView != null) {
                dialog.adFailedView.setVisibility(View.GONE);
                dialog.adProgressView.setVisibility(View.GONE);
            }
            if (dialog.watchVideoButton != null) {
                dialog.watchVideoButton.setEnabled(true);
            }
        }

    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // This follows the same path as a failed show, so the dialog ends in the same state
        // whichever way the ad closes.
        if (dialog.activity != null) {
            if (dialog.callback != null) {
                dialog.callback.onRewardResult(dialog.rewardGranted);
            }
        }
        if (dialog.rewardGranted) {
            if (dialog.adProgressView != null && dialog.adFailedView != null) {
                dialog.adFailedView.setVisibility(View.GONE);
                dialog.adProgressView.setVisibility(View.GONE);
            }
        } else {
            if (dialog.adProgressView != null && dialog.adFailedView != null) {
                dialog.adFailedView.setVisibility(View.GONE);
                dialog.adProgressView.setVisibility(View.GONE);
            }
            if (dialog.watchVideoButton != null) {
                dialog.watchVideoButton.setEnabled(true);
            }
        }
    }


}
