/*
 * Handles the choice made in the bid dialog for one seat. A result of 1 records a blind bid, flips
 * the bottom cards with no follow-up and reports a bid of 0 at once. Any other result records an
 * open bid and flips the cards, then opens the second bid dialog with the stored bid value through
 * GameFragmentBidRunnable.
 */
package com.nortalor.cyranix.views.game;

import com.nortalor.cyranix.utils.listeners.OnFunction2;
import com.nortalor.cyranix.views.dialogs.MakeABidDialog;
import com.nortalor.cyranix.views.game.models.Player;

public final class GameFragmentBidCallback implements OnFunction2 {
    public final GameFragment fragment;
    public final MakeABidDialog.OnBidSuccessListener listener;
    public final Player.PlayerPosition position;
    public final int bidValue;

    public GameFragmentBidCallback(int i, MakeABidDialog.OnBidSuccessListener onBidSuccessListener, GameFragment gameFragment, Player.PlayerPosition playerPosition) {
        this.fragment = gameFragment;
        this.listener = onBidSuccessListener;
        this.position = playerPosition;
        this.bidValue = i;
    }

    @Override
    public final void invoke(Object obj) {
        Integer integer = (Integer) obj;
        GameFragment gameFragment = this.fragment;
        // Once the fragment has lost its context, a late result is dropped and the listener is
        // never called.
        if (gameFragment.getContext() != null) {
            int intValue = integer;
            MakeABidDialog.OnBidSuccessListener onBidSuccessListener = this.listener;
            Player.PlayerPosition playerPosition = this.position;
            if (intValue != 1) {
                // Game data may be null; the flip and the listener call still happen even then.
                if (gameFragment.presenter.getGameData() != null) {
                    gameFragment.presenter.getGameData().setBlindBid(false);
                    gameFragment.presenter.getGameData().setBottomPlayerCardShowed(true);
                }
                gameFragment.animateFlipBottomCards(new GameFragmentBidRunnable(this.bidValue, onBidSuccessListener, gameFragment, playerPosition));
                return;
            }
            if (gameFragment.presenter.getGameData() != null) {
                gameFragment.presenter.getGameData().setBlindBid(true);
                gameFragment.presenter.getGameData().setBottomPlayerCardShowed(true);
            }
            gameFragment.animateFlipBottomCards(null);
            onBidSuccessListener.onBidSuccess(0, playerPosition);
        }
    }
}
