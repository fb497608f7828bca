/*
 * Finishes the hand when its animation ends, then calls the callback with a null response; both
 * are skipped once the presenter's context is null.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.views.game.GameView;

class HandFinishCallback implements GameView.AnimationCallback {
   public final GamePresenter presenter;
   public final Callback callback;

   public HandFinishCallback(GamePresenter presenter, Callback callback) {
      this.presenter = presenter;
      this.callback = callback;
   }

   @Override
   public final void onAnimationEnd() {
      if(this.presenter.context != null) {
         this.presenter.finishHand();
         // A null callback is allowed; then only the hand is finished.
         if(this.callback != null) {
            this.callback.onResponse(null);
         }
      }

   }
}
