package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Tapping the root layout closes the dialog.
 */
class SuccessfulFbLoginDialog$1 implements View.OnClickListener {
    public final SuccessfulFbLoginDialog dialog;

    public SuccessfulFbLoginDialog$1(SuccessfulFbLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
