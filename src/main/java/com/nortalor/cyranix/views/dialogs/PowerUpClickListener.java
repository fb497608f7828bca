/*
 * Drives the buttons of the power-up-by-ads dialog. Id 0 logs a rewarded-ad click under a fresh
 * random placement id stored on the dialog, then asks the shared rewarded-ad loader to show an ad,
 * with both callbacks bound to the same dialog. Id 1 reports a dismiss and any other id reports an
 * error with the dialog's pending message, and both then close the dialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;

import java.util.UUID;

public final class PowerUpClickListener implements View.OnClickListener {
    /** Selects the action: 0 shows a rewarded ad, 1 dismisses, anything else reports and dismisses. */
    public final int actionId;
    public final PowerUpByAdsDialog dialog;

    public PowerUpClickListener(PowerUpByAdsDialog powerUpByAdsDialog, int i) {
        this.actionId = i;
        this.dialog = powerUpByAdsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                PowerUpByAdsDialog powerUpByAdsDialog = this.dialog;
                MainActivity mainActivity = powerUpByAdsDialog.activity;
                // Exceptions from reading the user id or logging are swallowed, so the ad is still
                // requested; if getUserID throws first, the placement is left unchanged.
                try {
                    String userID = Storage.getInstance().getUserID();
                    powerUpByAdsDialog.placement = UUID.randomUUID().toString();
                    if (mainActivity != null) {
                        mainActivity.mainViewModel.logRewardedEvent(userID, "Powerup on button", "click", powerUpByAdsDialog.placement, null, null);
                    }
                } catch (Exception ignored) {
                }
                // Without an activity, no ad is requested and the progress view is not shown.
                if (mainActivity != null) {
                    InitRewardedAds.INSTANCE.showRewardedAd(new PowerUpAdCallback(powerUpByAdsDialog), new RewardedAdCallback(powerUpByAdsDialog, 5));
                    // Swaps the failure view for the progress view while the ad loads; this is
                    // skipped if either view is missing.
                    if (powerUpByAdsDialog.adProgressView != null && powerUpByAdsDialog.adFailedView != null) {
                        powerUpByAdsDialog.adFailedView.setVisibility(View.GONE);
                        powerUpByAdsDialog.adProgressView.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                PowerUpByAdsDialog powerUpByAdsDialog2 = this.dialog;
                // A missing callback only skips the notice; the dialog is still dismissed.
                if (powerUpByAdsDialog2.callback != null) {
                    powerUpByAdsDialog2.callback.onDismiss();
                }
                powerUpByAdsDialog2.dismiss();
                return;
            default:
                PowerUpByAdsDialog powerUpByAdsDialog3 = this.dialog;
                if (powerUpByAdsDialog3.callback != null) {
                    // The error callback receives the dialog's pendingMessage as it stands at tap
                    // time.
                    powerUpByAdsDialog3.callback.onError(powerUpByAdsDialog3.pendingMessage);
                }
                powerUpByAdsDialog3.dismiss();
                return;
        }
    }
}
