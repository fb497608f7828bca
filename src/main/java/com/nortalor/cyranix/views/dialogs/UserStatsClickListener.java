/*
 * Handles a click in the user stats dialog by opening a MainActivity screen chosen by the mode
 * given at construction, then dismissing the dialog. Mode 0 and any value outside 0 to 3 open the
 * profile, modes 1 and 2 open the subscription screen, and mode 3 opens the leaderboard.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.views.MainActivity;

public final class UserStatsClickListener implements View.OnClickListener {
    /**
     * Picks the screen to open; for example, 7 behaves like 0 and opens the profile.
     */
    public final int mode;
    public final UserStatsDialog dialog;

    /**
     * The dialog comes first and the mode second, unlike the field order.
     */
    public UserStatsClickListener(UserStatsDialog userStatsDialog, int i) {
        this.mode = i;
        this.dialog = userStatsDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        UserStatsDialog userStatsDialog = this.dialog;
        switch (i) {
            case 0:
                // With a null mainActivity, no screen opens, but the dialog is still dismissed.
                MainActivity mainActivity = userStatsDialog.mainActivity;
                if (mainActivity != null) {
                    mainActivity.openProfile();
                }
                // dismiss is called only while the dialog is showing, so a hidden dialog is left
                // alone.
                if (userStatsDialog.isShowing()) {
                    userStatsDialog.dismiss();
                    return;
                }
                return;
            // Modes 1 and 2 do the same thing.
            case 1:
                MainActivity mainActivity2 = userStatsDialog.mainActivity;
                if (mainActivity2 != null) {
                    mainActivity2.openSubscription();
                }
                if (userStatsDialog.isShowing()) {
                    userStatsDialog.dismiss();
                    return;
                }
                return;
            case 2:
                MainActivity mainActivity3 = userStatsDialog.mainActivity;
                if (mainActivity3 != null) {
                    mainActivity3.openSubscription();
                }
                if (userStatsDialog.isShowing()) {
                    userStatsDialog.dismiss();
                    return;
                }
                return;
            case 3:
                MainActivity mainActivity4 = userStatsDialog.mainActivity;
                if (mainActivity4 != null) {
                    mainActivity4.openLeaderboard();
                }
                if (userStatsDialog.isShowing()) {
                    userStatsDialog.dismiss();
                    return;
                }
                return;
            // Every value not matched above ends up here.
            default:
                MainActivity mainActivity5 = userStatsDialog.mainActivity;
                if (mainActivity5 != null) {
                    mainActivity5.openProfile();
                }
                if (userStatsDialog.isShowing()) {
                    userStatsDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
