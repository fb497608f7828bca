package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.game.models.Player;

/**
 * After the tutorial bid succeeds, asks for the next bid. Nothing happens once the context is
 * null.
 */
class GamePresenter$18$1$1 implements MakeABidDialog.OnBidSuccessListener
{
    public final GamePresenter$18$1 outer;

    public GamePresenter$18$1$1(final GamePresenter$18$1 outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onBidSuccess(final int n, final Player.PlayerPosition playerPosition) {
        if (this.outer.outer.presenter.context != null) {
            this.outer.outer.presenter.makeBid();
        }
    }
}
