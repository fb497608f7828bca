/*
 * Clears every player's current bid and stores the players back into the game data, but only with
 * exactly four players and a presenter context.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.models.Player;

import java.util.ArrayList;
import java.util.Iterator;

class ClearBidsRunnable implements Runnable {
   public final GamePresenter presenter;

   public ClearBidsRunnable(GamePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      if(this.presenter.context != null && this.presenter.gameData != null) {
         ArrayList players = new ArrayList();
         if(this.presenter.gameData.getPlayers() != null && this.presenter.gameData.getPlayers().size() == 4) {
            Iterator iterator = this.presenter.gameData.getPlayers().iterator();

            while(iterator.hasNext()) {
               Player player = (Player)iterator.next();
               player.clearCurrentBid();
               players.add(player);
            }
         }

         // The list stays empty unless the four-player check passed, so setPlayers only ever gets
         // a full table of four.
         if(players.size() == 4) {
            this.presenter.gameData.setPlayers(players);
         }
      }

   }
}
