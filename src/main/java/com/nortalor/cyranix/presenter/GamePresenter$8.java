package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;

/**
 * Passes the position and deal to the fragment's dealCards. It is dropped silently when the
 * fragment is null.
 */
class GamePresenter$8 implements Runnable {
   public final GamePresenter presenter;
   public final Deal currentDeal;
   public final Player.PlayerPosition position;

   public GamePresenter$8(GamePresenter presenter, Player.PlayerPosition position, Deal currentDeal) {
      this.presenter = presenter;
      this.position = position;
      this.currentDeal = currentDeal;
   }

   @Override
   public final void run() {
      if(this.presenter.gameFragment != null) {
         ((GameFragmentCallback)this.presenter.gameFragment).dealCards(this.position, this.currentDeal);
      }

   }
}
