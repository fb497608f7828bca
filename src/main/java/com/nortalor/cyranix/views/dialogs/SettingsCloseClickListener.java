/*
 * Close button handler for SettingsDialog: it tells the main activity that the dialog was
 * dismissed, then dismisses the dialog if that is allowed.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.views.MainActivity;

class SettingsCloseClickListener implements View.OnClickListener {
    public final SettingsDialog dialog;

    public SettingsCloseClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog dialog = this.dialog;
        MainActivity activity = dialog.mainActivity;
        // The activity is notified even when the dismiss() below is skipped, so both steps can
        // disagree about whether the dialog closed.
        if (activity != null) {
            activity.onChallengeDismissed();
        }
        // dismiss() runs only while attached to an activity and while isFragmentManagerSafe holds.
        if (dialog.getActivity() != null && dialog.isFragmentManagerSafe()) {
            dialog.dismiss();
        }
    }
}
