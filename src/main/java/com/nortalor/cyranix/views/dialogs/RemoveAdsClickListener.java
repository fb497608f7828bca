/*
 * Closes the remove-ads dialog when a view wired with this listener is tapped, calling dismiss in
 * both switch branches, so the id chosen at construction makes no difference to the result.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

public final class RemoveAdsClickListener implements View.OnClickListener {
    /** Identifies which view this listener is attached to; every case dismisses. */
    public final int actionId;
    public final RemoveAdsDialog dialog;

    public RemoveAdsClickListener(RemoveAdsDialog removeAdsDialog, int i) {
        this.actionId = i;
        this.dialog = removeAdsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
