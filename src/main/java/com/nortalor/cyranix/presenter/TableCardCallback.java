/*
 * Runs when a card's move to the table has finished animating. It clears cardAnimating, asks the
 * presenter to check the next turn, then calls the optional finish callback.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.GameView;
import com.nortalor.cyranix.views.game.models.Player;

class TableCardCallback implements GameView.AnimationCallback {
   public final GamePresenter presenter;
   public final GameView.OnFinishCallBack callBack;

   public TableCardCallback(GamePresenter presenter, Player.PlayerPosition position, GameView.OnFinishCallBack callBack) {
      this.presenter = presenter;
      this.callBack = callBack;
   }

   @Override
   public final void onAnimationEnd() {
      Utilities.logD("GF_move__CALLBACKS", "checkAndPlayNext : movedCardToTable");
      // cardAnimating is cleared first, so checkNextTurn already sees this animation as over.
      this.presenter.cardAnimating = false;
      this.presenter.checkNextTurn();
      // The finish callback may be null, and it runs only after the next turn has been checked.
      if(this.callBack != null) {
         this.callBack.onFinish();
      }

   }
}
