package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * The close button dismisses the dialog without any other action.
 */
class AlreadyLoginStatsDialog$8 implements View.OnClickListener {
    public final AlreadyLoginStatsDialog dialog;

    public AlreadyLoginStatsDialog$8(AlreadyLoginStatsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
