/*
 * Click handler that opens the privacy policy through the main activity held by SettingsDialog.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingsDialog dialog;

    public PrivacyPolicyClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog dialog = this.dialog;
        // Needs both the stored mainActivity and an attached activity; if either is missing, the
        // click does nothing.
        if (dialog.mainActivity != null && dialog.getActivity() != null) {
            dialog.mainActivity.openPrivacyPolicy();
        }
    }
}
