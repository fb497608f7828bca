/*
 * Wraps a bid-success listener. It applies a placed bid to the presenter and game data, passes the
 * bid turn on and only then tells the wrapped listener; nothing happens once the presenter's
 * context is null.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.game.models.Player;

class BidPlacedListener implements MakeABidDialog.OnBidSuccessListener
{
    public final GamePresenter presenter;
    public final MakeABidDialog.OnBidSuccessListener listener;

    public BidPlacedListener(final GamePresenter presenter, final MakeABidDialog.OnBidSuccessListener listener) {
        this.presenter = presenter;
        this.listener = listener;
    }
    
    @Override
    public final void onBidSuccess(final int n, final Player.PlayerPosition playerPosition) {
        final GameData gameData = this.presenter.gameData;
        if (this.presenter.context != null) {
            this.presenter.onSetBid(playerPosition, n, true);
            gameData.setBottomPlayerCardShowed(false);
            this.presenter.updateDealForPlayer(playerPosition);
            gameData.incrementBid();
            // The next bidder is the seat after getPlayerWithCurrentBid, read after the steps
            // above have applied this bid.
            this.presenter.setCurrentBidPlayer(GamePresenter.nextPosition(gameData.getPlayerWithCurrentBid()));
            // The wrapped listener hears of the bid only after the presenter and game data are
            // updated.
            this.listener.onBidSuccess(n, playerPosition);
        }
    }
}
