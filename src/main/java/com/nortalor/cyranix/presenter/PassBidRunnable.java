/*
 * Passes the bid of the seat whose bid is current. It marks that player as passed on the screen,
 * advances the bid count, hands the bid to the next seat and asks the presenter for the next bid.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.views.game.models.Player;

class PassBidRunnable implements Runnable {
   public final GamePresenter presenter;

   public PassBidRunnable(GamePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      try {
         // Once the presenter has no context, it returns without changing anything.
         if(this.presenter.context == null) {
            return;
         }

         // The current seat is read before incrementBid, so the passed mark goes to the seat that
         // passed.
         Player player = this.presenter.getPlayerAt(this.presenter.gameData.getPlayerWithCurrentBid());
         if(this.presenter.gameFragment != null && player != null) {
            ((GameFragmentCallback)this.presenter.gameFragment).markPlayerPassed(player.getPlayerPosition());
         }

         this.presenter.gameData.incrementBid();
         // The next seat is found from the current one and set before makeBid, so makeBid acts on
         // the new seat.
         this.presenter.setCurrentBidPlayer(GamePresenter.nextPosition(this.presenter.gameData.getPlayerWithCurrentBid()));
         this.presenter.makeBid();
      } catch (NullPointerException e) {
         e.printStackTrace();
         CommonUtil.logException(e);
      }
   }
}
