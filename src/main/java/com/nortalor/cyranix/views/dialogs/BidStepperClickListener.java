/*
 * Handles the three buttons of a bid dialog, each instance fixed to one action by the integer
 * passed at construction. Raising and lowering change the dialog's bid by one within its minBid
 * and maxBid limits, redraw the progress and play a tap sound, while any other id hands the bid
 * back through the dialog and closes it.
 */
package com.nortalor.cyranix.views.dialogs;

import android.app.Dialog;
import android.view.View;

import com.nortalor.cyranix.utils.media.SoundHandler;

public final class BidStepperClickListener implements View.OnClickListener {
    /** Selects the action: 0 raises the bid, 1 lowers it, anything else confirms it. */
    public final int actionId;
    public final MakeABidDialog dialog;

    public BidStepperClickListener(MakeABidDialog makeABidDialog, int i) {
        this.actionId = i;
        this.dialog = makeABidDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                MakeABidDialog makeABidDialog = this.dialog;
                int i = makeABidDialog.bid;
                // The limit is exclusive, so with maxBid 10 a bid of 9 rises to 10, and later taps
                // at 10 change nothing and play no sound.
                if (i < makeABidDialog.maxBid) {
                    makeABidDialog.bid = i + 1;
                    makeABidDialog.updateProgress();
                    Dialog dialog2 = this.dialog.getDialog();
                    // The tap sound needs the dialog and its context; without them the bid still
                    // changes, silently.
                    if (dialog2 != null && dialog2.getContext() != null) {
                        SoundHandler.playTap(this.dialog.getDialog().getContext());
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MakeABidDialog makeABidDialog2 = this.dialog;
                int i2 = makeABidDialog2.bid;
                // Mirrors the raise check, so the bid never drops below minBid, for example a bid
                // of 1 with minBid 1 stays at 1.
                if (i2 > makeABidDialog2.minBid) {
                    makeABidDialog2.bid = i2 - 1;
                    makeABidDialog2.updateProgress();
                    Dialog dialog3 = this.dialog.getDialog();
                    if (dialog3 != null && dialog3.getContext() != null) {
                        SoundHandler.playTap(this.dialog.getDialog().getContext());
                        return;
                    }
                    return;
                }
                return;
            default:
                this.dialog.notifyBidAndDismiss();
                return;
        }
    }
}
