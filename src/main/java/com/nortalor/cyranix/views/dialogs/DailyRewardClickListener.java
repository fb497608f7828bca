/*
 * Handles taps in the daily reward wall dialog, with a case id fixed at construction choosing the
 * branch. Case 0 detaches the click listeners of all fifteen day tiles, disables both reward
 * buttons, stops the emphasis animation and reports result code 4, or dismisses the dialog. Any
 * other id disables the same buttons, logs a rewarded click event tagged with a fresh random UUID
 * that is also stored on MainActivity, and reports result code 0 while showing the watch-video
 * progress, or dismisses when there is no callback.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.MainActivity;

import java.util.UUID;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class DailyRewardClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 takes the path that reports 4, and every other value falls
     * through to the path that reports 0.
     */
    public final int caseId;
    public final DailyRewardWallDialog dialog;

    public DailyRewardClickListener(DailyRewardWallDialog dialog, int caseId) {
        this.caseId = caseId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (caseId) {

            case 0:

                // Returns before any state changes when there is no context, because vibrate below
                // needs one; both buttons then stay enabled.
                if (dialog.getContext() == null)
                    return;

                // Clearing every day tile listener before the result is reported keeps a further
                // tile tap from running this path a second time.
                dialog.binding.layoutRewardDay1.setClickListener(null);
                dialog.binding.layoutRewardDay2.setClickListener(null);
                dialog.binding.layoutRewardDay3.setClickListener(null);
                dialog.binding.layoutRewardDay4.setClickListener(null);
                dialog.binding.layoutRewardDay5.setClickListener(null);
                dialog.binding.layoutRewardDay6.setClickListener(null);
                dialog.binding.layoutRewardDay7.setClickListener(null);
                dialog.binding.layoutRewardDay8.setClickListener(null);
                dialog.binding.layoutRewardDay9.setClickListener(null);
                dialog.binding.layoutRewardDay10.setClickListener(null);
                dialog.binding.layoutRewardDay11.setClickListener(null);
                dialog.binding.layoutRewardDay12.setClickListener(null);
                dialog.binding.layoutRewardDay13.setClickListener(null);
                dialog.binding.layoutRewardDay14.setClickListener(null);
                dialog.binding.layoutRewardDay15.setClickListener(null);

                Utilities.vibrate(dialog.getContext());
                // Both buttons are disabled before the callback runs, so the reward cannot be
                // claimed again while the result is handled.
                dialog.binding.tvDoubleReward.setEnabled(false);
                dialog.binding.tvClaimReward.setEnabled(false);

                dialog.emphasisAnimation.stop();

                // With a callback, the result code is 4. Without one, dismiss() is called instead.
                if (dialog.resultCallback != null) {
                    dialog.resultCallback.invoke(4);
                } else {
                    dialog.dismiss();
                }
                break;

            // default is grouped with case 1, so any id other than 0 takes the double reward path.
            default:
            case 1:
                Utilities.vibrate(dialog.getContext());
                dialog.binding.tvDoubleReward.setEnabled(false);
                dialog.binding.tvClaimReward.setEnabled(false);

                dialog.emphasisAnimation.stop();

                try {
                    // The event is logged only when the host is MainActivity; an exception while
                    // reading the user ID or logging goes to Crashlytics, and the result is still
                    // reported below.
                    if (dialog.getActivity() instanceof MainActivity) {
                        // The same UUID is written to the activity's email field and passed to
                        // logRewardedEvent, so both hold one value for this click.
                        final String adPlacement = UUID.randomUUID().toString();
                        ((MainActivity) dialog.getActivity()).email = adPlacement;
                        String userID = Storage.getInstance().getUserID();
                        ((MainActivity) dialog.getActivity()).mainViewModel.logRewardedEvent(userID, "DOUBLE_DAIL_BONUS", "click", adPlacement, null);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                if (dialog.resultCallback != null) {
                    dialog.resultCallback.invoke(0);
                    // The progress indicator appears only when a callback received code 0; without
                    // a callback the dialog just closes.
                    dialog.binding.actionWatchVideoProgress.setVisibility(View.VISIBLE);
                    dialog.emphasisAnimation.stop();
                } else {
                    dialog.dismiss();
                }
                break;
        }
    }
}
