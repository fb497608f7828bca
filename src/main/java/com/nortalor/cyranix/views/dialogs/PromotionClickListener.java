/*
 * Routes taps in the promotion dialog. Id 0 passes the tapped view to the dialog's promotion
 * listener, and any other id passes it to the dismiss listener or closes the dialog. Both
 * listeners get the original view, so one handler can serve several buttons.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.views.main.LobbyActionClickListener;
import com.nortalor.cyranix.views.main.LobbyClickListener;

public final class PromotionClickListener implements View.OnClickListener {
    /** Selects the action: 0 forwards to the promotion listener, anything else dismisses. */
    public final int actionId;
    public final PromotionDialog dialog;

    public PromotionClickListener(PromotionDialog promotionDialog, int i) {
        this.actionId = i;
        this.dialog = promotionDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                LobbyActionClickListener lobbyActionClickListener = this.dialog.promotionListener;
                // With no promotion listener set, the tap does nothing and the dialog stays open.
                if (lobbyActionClickListener != null) {
                    lobbyActionClickListener.onClick(view);
                    return;
                }
                return;
            default:
                PromotionDialog promotionDialog = this.dialog;
                LobbyClickListener lobbyClickListener = promotionDialog.dismissListener;
                // A dismiss listener, when set, handles the tap. Only without one is dismiss()
                // called directly.
                if (lobbyClickListener != null) {
                    lobbyClickListener.onClick(view);
                    return;
                } else {
                    promotionDialog.dismiss();
                    return;
                }
        }
    }
}
