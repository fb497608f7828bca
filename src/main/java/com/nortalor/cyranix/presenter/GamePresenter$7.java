package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.DialogCancelListener;
import com.nortalor.cyranix.contracts.GameFragmentCallback;
import com.nortalor.cyranix.data.GameData;

/**
 * Shows the end-of-round score dialog: team scores for a spade game, otherwise the per-player
 * dialog with the score summary. It is skipped when context or fragment is null.
 */
class GamePresenter$7 implements Runnable {
   public final GamePresenter presenter;
   public final DialogCancelListener cancelListener;
   public final boolean flag;

   public GamePresenter$7(GamePresenter presenter, DialogCancelListener cancelListener, boolean flag) {
      this.presenter = presenter;
      this.cancelListener = cancelListener;
      this.flag = flag;
   }

   @Override
   public final void run() {
      GameData gameData = this.presenter.gameData;
      if(this.presenter.context != null && this.presenter.gameFragment != null) {
         // The team dialog gets isGameOver(false), the other dialog gets isMaxDealsPlayed(). Both
         // get cancelListener and flag unchanged.
         if(this.presenter.isSpadeGame) {
            ((GameFragmentCallback)this.presenter.gameFragment).showTeamScoreDialog(gameData.getPlayers(), gameData.getRoundsPlayed(), this.presenter.isGameOver(false), this.cancelListener, this.flag, this.presenter.teamScore);
         } else {
            ((GameFragmentCallback)this.presenter.gameFragment).showMessageDialog(gameData.getPlayers(), gameData.getRoundsPlayed(), this.presenter.isMaxDealsPlayed(), this.cancelListener, this.flag, this.presenter.scoreSummary);
         }
      }

   }
}
