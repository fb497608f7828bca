/*
 * Click handler that dismisses the SuccessfulFbLoginDialog it holds on any click.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class FbLoginOkListener implements View.OnClickListener {
    public final SuccessfulFbLoginDialog dialog;

    public FbLoginOkListener(SuccessfulFbLoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
