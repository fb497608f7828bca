package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.NewGameViewCallback;
import com.nortalor.cyranix.views.game.GameView;
import com.nortalor.cyranix.views.game.models.Player;

/**
 * Starts the turn animation for the hand winner, then reports the turn start. In offline play it
 * is posted 250 ms after a hand ends.
 */
class GamePresenter$27 implements Runnable {
   public final GamePresenter presenter;
   public final GameView.AnimationCallback callBack;
   public final Player.PlayerPosition winner;

   public GamePresenter$27(GamePresenter presenter, Player.PlayerPosition winner, GameView.AnimationCallback callBack) {
      this.presenter = presenter;
      this.winner = winner;
      this.callBack = callBack;
   }

   @Override
   public final void run() {
      ((NewGameViewCallback)this.presenter.viewFragment).animatePlayerTurn(this.winner, this.callBack);
      ((NewGameViewCallback)this.presenter.viewFragment).onPlayerTurnStarted(this.winner);
   }
}
