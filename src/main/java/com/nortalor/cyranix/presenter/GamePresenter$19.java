package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.game.models.Player;

/**
 * A successful bid leads to the next bid, but only while the context is set.
 */
class GamePresenter$19 implements MakeABidDialog.OnBidSuccessListener
{
    public final GamePresenter presenter;

    public GamePresenter$19(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onBidSuccess(final int n, final Player.PlayerPosition playerPosition) {
        if (this.presenter.context != null) {
            this.presenter.makeBid();
        }
    }
}
