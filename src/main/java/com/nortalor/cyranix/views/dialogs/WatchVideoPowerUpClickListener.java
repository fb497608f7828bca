/*
 * Routes taps in WatchVideoForPowerUpDialog by action code. Codes 0 and 1 notify onDismiss and
 * close the dialog, and every other code starts an ad attempt.
 */
package com.nortalor.cyranix.views.dialogs;

import android.content.Context;
import android.view.View;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.views.MainActivity;

import java.util.UUID;

public final class WatchVideoPowerUpClickListener implements View.OnClickListener {
    public final int action;
    public final WatchVideoForPowerUpDialog dialog;

    public WatchVideoPowerUpClickListener(WatchVideoForPowerUpDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            default:
                // Clicking on watch video button.
                int defaultAction = WatchVideoForPowerUpDialog.defaultActionId;
                // Each tap makes a new session id before showAd, which keeps any non-null id. If
                // getUserID throws, the id stays as it was, and showAd creates one only when it is
                // null.
                try {
                    String userID = Storage.getInstance().getUserID();
                    dialog.rewardSessionId = UUID.randomUUID().toString();
                    if (dialog.context instanceof MainActivity) {
                        ((MainActivity) dialog.context).mainViewModel.logRewardedEvent(userID, "Powerup", "click", dialog.rewardSessionId, null);
                    }
                } catch (Exception ignored) {}
                // Show progress UI
                if (dialog.progressView != null) dialog.progressView.setVisibility(View.VISIBLE);
                if (dialog.failedView != null) dialog.failedView.setVisibility(View.GONE);
                // Disabling the button stops a second tap from posting another timeout and
                // requesting the ad twice while one attempt is pending.
                if (dialog.watchVideoButton != null) dialog.watchVideoButton.setEnabled(false);
                dialog.waitingForAd = true;
                // Start timeout watchdog
                {
                    // The stored timeout is in seconds, so 10 becomes 10000 ms before
                    // adTimeoutRunnable fires.
                    long timeoutSec = Storage.getInstance().getAdLoadTimeout();
                    dialog.handler.postDelayed(dialog.adTimeoutRunnable, timeoutSec * 1000L);
                }
                dialog.showAd();
                break;
            case 1:
                // onDismiss is sent before dismiss() here, the reverse of the order on the
                // unrewarded-ad path in the dialog.
                final WatchVideoForPowerUpDialog.RewardResultCallback callback = dialog.callback;
                if (callback != null) {
                    callback.onDismiss();
                }
                dialog.dismiss();
                break;
            case 0:
                final WatchVideoForPowerUpDialog.RewardResultCallback callback2 = dialog.callback;
                if (callback2 != null) {
                    callback2.onDismiss();
                }
                dialog.dismiss();
                break;
        }
    }
}
