/*
 * Handles both buttons of BlindBidConfirmDialog: type 0 reports 0 to the dialog's
 * GameFragmentBidCallback and any other type reports 1. Either way the callback is cleared after
 * use, so it fires at most once per dialog. The dialog is then closed when its fragment manager
 * allows it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.views.game.GameFragmentBidCallback;

public final class BlindBidConfirmClickListener implements View.OnClickListener {
    public final int type;
    public final BlindBidConfirmDialog dialog;

    public BlindBidConfirmClickListener(BlindBidConfirmDialog blindBidConfirmDialog, int i) {
        this.type = i;
        this.dialog = blindBidConfirmDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BlindBidConfirmDialog blindBidConfirmDialog = this.dialog;
                // A second click finds the callback null, so it skips the invoke and only retries
                // the dismiss.
                GameFragmentBidCallback gameFragmentBidCallback = blindBidConfirmDialog.callback;
                if (gameFragmentBidCallback != null) {
                    gameFragmentBidCallback.invoke(0);
                    blindBidConfirmDialog.callback = null;
                }
                blindBidConfirmDialog.callback = null;
                // confirmed is set and dismiss() runs only with a fragment manager present and isStateSaved() false.
                // Otherwise the dialog stays open, with its callback already used up.
                if (blindBidConfirmDialog.getFragmentManager() != null && !blindBidConfirmDialog.getFragmentManager().isStateSaved()) {
                    // confirmed is set just before dismiss(), so it is raised only on the path
                    // that actually closes the dialog from a button.
                    blindBidConfirmDialog.confirmed = true;
                    blindBidConfirmDialog.dismiss();
                    return;
                }
                return;
            default:
                // Same steps as type 0, but the callback receives 1.
                BlindBidConfirmDialog blindBidConfirmDialog2 = this.dialog;
                GameFragmentBidCallback gameFragmentBidCallback2 = blindBidConfirmDialog2.callback;
                if (gameFragmentBidCallback2 != null) {
                    gameFragmentBidCallback2.invoke(1);
                    blindBidConfirmDialog2.callback = null;
                }
                blindBidConfirmDialog2.callback = null;
                // Same guard as the type 0 branch: without a fragment manager, or after its state
                // is saved, the dialog stays open.
                if (blindBidConfirmDialog2.getFragmentManager() != null && !blindBidConfirmDialog2.getFragmentManager().isStateSaved()) {
                    blindBidConfirmDialog2.confirmed = true;
                    blindBidConfirmDialog2.dismiss();
                    return;
                }
                return;
        }
    }
}
