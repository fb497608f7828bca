/*
 * On a successful bid, asks the presenter to make the next bid and ignores the amount and position
 * it receives; nothing happens once the presenter's context is null.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.game.models.Player;

class NextBidListener implements MakeABidDialog.OnBidSuccessListener
{
    public final GamePresenter presenter;

    public NextBidListener(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onBidSuccess(final int n, final Player.PlayerPosition playerPosition) {
        if (this.presenter.context != null) {
            this.presenter.makeBid();
        }
    }
}
