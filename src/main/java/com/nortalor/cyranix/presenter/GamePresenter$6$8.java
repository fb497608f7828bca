package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

/**
 * Stores the dismiss status of the eleventh card tip, so the next move step can close it.
 */
class GamePresenter$6$8 implements GameTutorial.TutDismissCallBack {
   public final GamePresenter$6 owner;

   public GamePresenter$6$8(GamePresenter$6 owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismissStatus(GameTutorial.DismissStatus status) {
      this.owner.presenter.tutorialDismissStatus=status;
   }
}
