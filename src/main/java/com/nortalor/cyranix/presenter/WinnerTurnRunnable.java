/*
 * Starts a seat's turn on the view fragment. It asks for the turn animation for the holder with
 * the given callback, then reports that the holder's turn has started.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.NewGameViewCallback;
import com.nortalor.cyranix.views.game.GameView;
import com.nortalor.cyranix.views.game.models.Player;

class WinnerTurnRunnable implements Runnable {
   public final GamePresenter presenter;
   public final GameView.AnimationCallback animationCallback;
   public final Player.PlayerPosition holder;

   public WinnerTurnRunnable(GamePresenter presenter, Player.PlayerPosition holder, GameView.AnimationCallback animationCallback) {
      this.presenter = presenter;
      this.holder = holder;
      this.animationCallback = animationCallback;
   }

   /**
    * animatePlayerTurn is called before onPlayerTurnStarted. Work that must wait for the animation
    * to end belongs in the callback passed along, which the view calls through onAnimationEnd.
    */
   @Override
   public final void run() {
      ((NewGameViewCallback)this.presenter.viewFragment).animatePlayerTurn(this.holder, this.animationCallback);
      ((NewGameViewCallback)this.presenter.viewFragment).onPlayerTurnStarted(this.holder);
   }
}
