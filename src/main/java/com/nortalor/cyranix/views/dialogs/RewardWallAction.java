/*
 * Click action shared by two reward-wall dialogs, with owner cast according to kind. Kind 0 closes
 * a DoubleDailyRewardWallDialog, kind 1 starts its rewarded flow, and any other kind closes a
 * DailyRewardWallDialog. owner must be the dialog type that matches the kind, or the cast throws
 * ClassCastException.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.listeners.OnFunction1;
import com.nortalor.cyranix.views.MainActivity;

import java.util.UUID;

public final class RewardWallAction implements OnFunction1 {
    public final androidx.fragment.app.DialogFragment owner;
    public final int kind;

    public RewardWallAction(androidx.fragment.app.DialogFragment owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    public final void invoke() {
        int i = this.kind;
        androidx.fragment.app.DialogFragment owner = this.owner;
        switch (i) {
            case 0:
                ((DoubleDailyRewardWallDialog) owner).dismiss();
                return;
            case 1:
                DoubleDailyRewardWallDialog doubleDailyRewardWallDialog = (DoubleDailyRewardWallDialog) owner;
                // With a dismissCallback set, a fresh random UUID is stored on MainActivity.email
                // and logged with the user id as a DOUBLE_BONUS_POPUP click; then the loading
                // state is set, the callback runs with 0 and the watch button is disabled.
                if (doubleDailyRewardWallDialog.dismissCallback != null) {
                    // Logging failures are recorded with Crashlytics and swallowed, so the
                    // rewarded flow below still runs.
                    try {
                        // A host other than MainActivity skips only the logging.
                        if (doubleDailyRewardWallDialog.getActivity() instanceof MainActivity) {
                            String userID = Storage.getInstance().getUserID();
                            String uuid = UUID.randomUUID().toString();
                            ((MainActivity) doubleDailyRewardWallDialog.getActivity()).email = uuid;
                            ((MainActivity) doubleDailyRewardWallDialog.getActivity()).mainViewModel.logRewardedEvent(userID, "DOUBLE_BONUS_POPUP", "click", uuid, null);
                        }
                    } catch (Exception e) {
                        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    doubleDailyRewardWallDialog.binding.setAdLoading(true);
                    doubleDailyRewardWallDialog.dismissCallback.invoke(0);
                    doubleDailyRewardWallDialog.binding.setWatchVideoButtonEnabled(false);
                    return;
                }
                // Without a dismissCallback the click only calls dismiss().
                doubleDailyRewardWallDialog.dismiss();
                return;
            default:
                ((DailyRewardWallDialog) owner).dismiss();
                return;
        }
    }
}
