/*
 * Shows the scoreboard with a null first argument and false, without checking the presenter's
 * context.
 */
package com.nortalor.cyranix.presenter;

class ScoreBoardRunnable implements Runnable {
   public final GamePresenter presenter;

   public ScoreBoardRunnable(GamePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      this.presenter.showScoreBoard(null, false);
   }
}
