package com.nortalor.cyranix.presenter;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.contracts.NewGameViewCallback;
import com.nortalor.cyranix.views.game.models.Player;

/**
 * Animates a player's turn. When the animation ends, HandFinishCallback finishes the hand and calls
 * back. onPlayerTurnStarted is called right after animatePlayerTurn returns.
 */
public final class CardAnimationRunnable implements Runnable {
    public final GamePresenter presenter;
    public final Player.PlayerPosition position;
    public final Callback callback;

    public CardAnimationRunnable(GamePresenter gamePresenter, Player.PlayerPosition playerPosition, Callback callback) {
        this.presenter = gamePresenter;
        this.position = playerPosition;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Fragment viewFragment = this.presenter.viewFragment;
        ((NewGameViewCallback) viewFragment).animatePlayerTurn(this.position, new HandFinishCallback(this.presenter, this.callback));
        ((NewGameViewCallback) viewFragment).onPlayerTurnStarted(this.position);
    }
}
