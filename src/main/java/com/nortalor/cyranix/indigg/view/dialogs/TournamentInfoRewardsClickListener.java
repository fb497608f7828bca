/*
 * Dispatches clicks inside TournamentInfoRewardsPopup by action code. Action 0 forwards to the
 * popup's callBack, if one is set. Any other code closes the dialog and clears callBack. From then
 * on, action 0 clicks do nothing until a caller assigns a new callback.
 */
package com.nortalor.cyranix.indigg.view.dialogs;

import android.app.Dialog;
import android.view.View;

public final class TournamentInfoRewardsClickListener implements View.OnClickListener {
    public final int action;
    public final TournamentInfoRewardsPopup popup;
    public TournamentInfoRewardsClickListener(TournamentInfoRewardsPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TournamentInfoRewardsPopup.TournamentInfoRewardsCallBack tournamentInfoRewardsCallBack = popup.callBack;
                // A null callBack, whether never set or already cleared, makes this action do
                // nothing.
                if (tournamentInfoRewardsCallBack != null) {
                    tournamentInfoRewardsCallBack.onAction();
                    return;
                }
                return;
            default:
                TournamentInfoRewardsPopup tournamentInfoRewardsPopup = popup;
                Dialog dialog = tournamentInfoRewardsPopup.getDialog();
                // Dismisses only when the dialog and its context still exist, so a click arriving
                // after teardown is harmless.
                if (dialog != null && dialog.getContext() != null) {
                    dialog.dismiss();
                }

                // Cleared even when no dialog was dismissed, which drops the popup's reference to
                // the caller.
                tournamentInfoRewardsPopup.callBack = null;
                return;
        }
    }
}
