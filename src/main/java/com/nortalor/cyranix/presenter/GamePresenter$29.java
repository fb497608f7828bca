package com.nortalor.cyranix.presenter;

/**
 * Shows the score board, passing null and false.
 */
class GamePresenter$29 implements Runnable {
   public final GamePresenter presenter;

   public GamePresenter$29(GamePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      this.presenter.showScoreBoard(null, false);
   }
}
