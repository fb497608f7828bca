/*
 * Reacts to the end of the rewarded ad started from EarnedCoinsFromMultiPlayerDialog. Whether the
 * ad closed or failed to show, the dialog's rewardGranted flag decides the outcome. When it is
 * set, MainActivity.claimFtuCoinsReturn is called and the dialog dismissed. When it is not, both
 * ad status views are hidden, a toast says no ad is available and the button is enabled again.
 * Only a closed ad also logs the start rewarded event under the dialog's placement.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

 class EarnedCoinsAdCallback extends FullScreenContentCallback {
    public final EarnedCoinsFromMultiPlayerDialog dialog;
    /**
     * The button that launched the ad; it is enabled again when no reward was granted, so the
     * player can press it once more.
     */
    public final View button;

    public EarnedCoinsAdCallback(EarnedCoinsFromMultiPlayerDialog dialog, View view)
    {
        super();
        this.dialog = dialog;
        button = view;
    }

    @Override
    public void onAdDismissedFullScreenContent()
    {
        // Logging failures are swallowed so they cannot stop the reward handling below; nothing is
        // logged when no placement was set.
        try {
            String userId = Storage.getInstance().getUserID();
            if (dialog.getActivity() instanceof MainActivity && dialog.placement != null)
                ((MainActivity)dialog.getActivity()).mainViewModel.logRewardedEvent(userId, "First Game Win", "start", dialog.placement, null);
        } catch (Exception e) {
        }

        if (dialog.rewardGranted) {
            if (dialog.getActivity() != null) {
                // If claiming throws, the dismiss is skipped and the exception is logged and
                // printed, leaving the dialog open.
                try {
                    ((MainActivity)dialog.getActivity()).claimFtuCoinsReturn(dialog.hostActivity);
                    EarnedCoinsFromMultiPlayerDialog.dismissSafely(dialog);
                } catch (Exception e) {
                    CommonUtil.logException(e);
                    e.printStackTrace();
                }
            }
        } else {
            if (dialog.adProgressView != null && dialog.adFailedView != null) {
                dialog.adFailedView.setVisibility(View.GONE);
                dialog.adProgressView.setVisibility(View.GONE);
            }

            Utilities.toast(dialog.getContext(), R.string.ad_not_avail_try_again);
            button.setEnabled(true);
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Same outcome as a closed ad, without the start event; a reward already granted is still
        // claimed even though the ad did not show.
        if (dialog.rewardGranted) {
            if (dialog.getActivity() != null) {
                try {
                    ((MainActivity)dialog.getActivity()).claimFtuCoinsReturn(dialog.hostActivity);
                    EarnedCoinsFromMultiPlayerDialog.dismissSafely(dialog);
                } catch (Exception e) {
                    CommonUtil.logException(e);
                    e.printStackTrace();
                }
            }
        } else {
            if (dialog.adProgressView != null && dialog.adFailedView != null) {
                dialog.adFailedView.setVisibility(View.GONE);
                dialog.adProgressView.setVisibility(View.GONE);
            }

            Utilities.toast(dialog.getContext(), R.string.ad_not_avail_try_again);
            button.setEnabled(true);
        }
    }
}
