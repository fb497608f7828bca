package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.DialogCancelListener;

class GamePresenter$21 implements DialogCancelListener
{
    public final GamePresenter presenter;

    public GamePresenter$21(final GamePresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public final void onDialogCancelled() {
        // dealEnded is cleared first, so a second cancel does not refresh the players and bid
        // again.
        if (this.presenter.context != null && this.presenter.dealEnded) {
            this.presenter.dealEnded = false;
            this.presenter.notifyPlayersRefresh();
            this.presenter.makeBid();
        }
    }
}
