package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Tapping the avatar dismisses the dialog, just like the close button.
 */
class AlreadyLoginStatsDialog$7 implements View.OnClickListener {
    public final AlreadyLoginStatsDialog dialog;

    public AlreadyLoginStatsDialog$7(AlreadyLoginStatsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
