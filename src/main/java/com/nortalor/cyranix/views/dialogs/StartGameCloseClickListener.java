/*
 * A click handler that closes its StartGameByVideoCloseDialog through dismissDialog each time the
 * bound view is tapped.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class StartGameCloseClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor. If it is null, every click throws.
     */
    public final StartGameByVideoCloseDialog dialog;

    public StartGameCloseClickListener(StartGameByVideoCloseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        StartGameByVideoCloseDialog dialog = this.dialog;
        // getClass() throws on a null dialog before dismissDialog is reached.
        dialog.getClass();
        dialog.dismissDialog();
    }
}
