/*
 * Marks the given seat as the active player on the game fragment and passes along whether the
 * presenter has bids. Nothing happens when no fragment is attached, and the fragment must
 * implement GameFragmentCallback for the cast to succeed.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.views.game.models.Player;

class PlayerActiveRunnable implements Runnable {
   public final GamePresenter presenter;
   public final Player.PlayerPosition position;

   public PlayerActiveRunnable(GamePresenter presenter, Player.PlayerPosition position) {
      this.presenter = presenter;
      this.position = position;
   }

   @Override
   public final void run() {
      if(this.presenter.gameFragment != null) {
         ((GameFragmentCallback)this.presenter.gameFragment).setPlayerActive(this.position, this.presenter.hasBids());
      }

   }
}
