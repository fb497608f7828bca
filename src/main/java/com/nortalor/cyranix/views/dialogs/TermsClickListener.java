package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Same action as PrivacyPolicyClickListener, attached to the terms row in the layout.
 */
class TermsClickListener implements View.OnClickListener {
    public final SettingsDialog dialog;

    public TermsClickListener(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SettingsDialog dialog = this.dialog;
        if (dialog.mainActivity != null && dialog.getActivity() != null) {
            dialog.mainActivity.openPrivacyPolicy();
        }
    }
}
