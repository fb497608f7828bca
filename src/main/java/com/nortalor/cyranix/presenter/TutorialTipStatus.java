/*
 * Receives the dismiss handle of a tip once it is shown and stores it in the presenter, where the
 * next TutorialMoveRunnable run dismisses it.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.views.game.GameTutorial;

class TutorialTipStatus implements GameTutorial.TutDismissCallBack {
   public final TutorialMoveRunnable owner;

   public TutorialTipStatus(TutorialMoveRunnable owner) {
      this.owner = owner;
   }

   @Override
   public final void onShown(GameTutorial.DismissStatus status) {
      this.owner.presenter.tutorialDismissStatus=status;
   }
}
