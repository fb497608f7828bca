package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

/**
 * Stores the dismiss status of the eighth card tip, so the next move step can close it.
 */
class GamePresenter$6$7 implements GameTutorial.TutDismissCallBack {
   public final GamePresenter$6 owner;

   public GamePresenter$6$7(GamePresenter$6 owner) {
      this.owner = owner;
   }

   @Override
   public final void onDismissStatus(GameTutorial.DismissStatus status) {
      this.owner.presenter.tutorialDismissStatus=status;
   }
}
