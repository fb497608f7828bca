/*
 * Holds one SuccessfulFbLoginDialog and dismisses it on every click it receives, whatever view was
 * clicked, with no other action.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

/**
 * Tapping the root layout closes the dialog.
 */
class FbLoginDismissListener implements View.OnClickListener {
    public final SuccessfulFbLoginDialog dialog;

    public FbLoginDismissListener(SuccessfulFbLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
