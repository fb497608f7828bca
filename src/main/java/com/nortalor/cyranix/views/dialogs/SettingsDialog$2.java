package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Same action as SettingsDialog$1, attached to the terms row in the layout.
 */
class SettingsDialog$2 implements View.OnClickListener {
    public final SettingsDialog dialog;

    public SettingsDialog$2(SettingsDialog dialog) {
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
