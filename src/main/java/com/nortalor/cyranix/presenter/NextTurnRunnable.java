/*
 * Moves play on after a card animation: clears the animating flag, then lets the presenter play
 * the next seat when it is not the current player's turn.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.utils.Utilities;

class NextTurnRunnable implements Runnable {
   public final GamePresenter presenter;

   public NextTurnRunnable(GamePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      Utilities.logD("GF_move__CALLBACKS", "moveToNextPlayer:" + this.presenter.gameData.getPlayerWithCurrentTurn());
      this.presenter.cardAnimating = false;
      if(!this.presenter.isCurrentPlayerTurn()) {
         this.presenter.checkAndPlayNext(null);
      } else {
         // On the current player's turn they are prompted only while hands remain; once all hands
         // are played nothing is done.
         if(!this.presenter.allHandsPlayed()) {
            this.presenter.informPlayersTurn(" moveToNextPlayer ");
            return;
         }
      }

   }
}
