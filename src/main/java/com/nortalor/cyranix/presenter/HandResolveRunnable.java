/*
 * Resolves a played hand. In a tutorial game it checks a fixed sequence of steps and handles only
 * the first one whose presenter flag is still false, then returns; the step callbacks shown here
 * set that flag and call finishHand. Once no step is pending, an offline match works out the
 * winning card itself, credits the winner and hands them the turn after a short delay. Any other
 * match plays the resolve animation with DealFinishCallback.
 */
package com.nortalor.cyranix.presenter;

import android.os.Handler;

import com.nortalor.cyranix.contracts.NewGameViewCallback;
import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.models.PlayerCard;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Player;

class HandResolveRunnable implements Runnable {
   public final GamePresenter presenter;

   public HandResolveRunnable(GamePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      GamePresenter presenter = this.presenter;
      boolean inTutorial = presenter.isTutorial();
      GameData gameData = presenter.gameData;
      // While in the tutorial, each pending step is shown before the hand is resolved
      if(inTutorial && !presenter.dealStarted) {
         presenter.tutorial.showFirstHandTip(new DealStartTip(this));
         return;
      }

      if(presenter.isTutorial() && !presenter.scoreBoardShown) {
         presenter.tutorial.showSecondHandTip(new ScoreBoardTip(this));
         return;
      }

      if(presenter.isTutorial() && !presenter.roundPaused) {
         presenter.tutorial.showThirdHandTip(new RoundPauseTip(this));
         return;
      }

      // The trump-allow and listener-attach steps show no tip and go straight to the resolve
      // animation, whose callback records the step.
      if(presenter.isTutorial() && !presenter.trumpAllowed) {
         GamePresenter.resolveHand(presenter, new TrumpAllowFinish(this));
         return;
      }

      if(presenter.isTutorial() && !presenter.bidOpen) {
         presenter.tutorial.showFifthHandTip(new BidOpenTip(this));
         return;
      }

      if(presenter.isTutorial() && !presenter.listenerAttached) {
         GamePresenter.resolveHand(presenter, new ListenerAttachFinish(this));
         return;
      }

      if(presenter.isTutorial() && !presenter.hintShown) {
         presenter.tutorial.showEighthHandTip(new HintTip(this));
         return;
      }

      // Reached only when the game is not a tutorial or every tutorial flag above is already set.
      if(gameData.getMatchType() == GameData.MatchType.MATCH_OFFLINE) {
         NoOpAnimationCallback afterMove = new NoOpAnimationCallback();
         PlayerCard winnerCard = presenter.getWinnerPlayerCard();
         // With no winning card no winner is credited, but the hand is still finished below.
         if(winnerCard == null) {
            Utilities.logD("GF_move__CALLBACKS", "makeHand - winnerPlayerCard is null");
         } else {
            gameData.setLastHandWinnerPlayer(winnerCard.getPlayerValue());
            Player.PlayerPosition winner = gameData.getLastHandWinnerPlayer();
            Utilities.logD("GF_move__CALLBACKS", "winner:" + winner);
            // Hand counts are raised here only when the game is not multiplayer.
            if(!presenter.isMultiplayer()) {
               gameData.increaseHands(winner);
            }

            presenter.updateCurrentPlayer(winner, " makeHand ");
            presenter.lastWinningCard = winnerCard.getCard();
            ((NewGameViewCallback)presenter.viewFragment).onPlayerPassed(winner);
            if(presenter.handler == null) {
               presenter.handler = new Handler();
            }

            // The winner's turn starts 250 ms later on the presenter's handler, which is created
            // just above on first use.
            presenter.handler.postDelayed(new WinnerTurnRunnable(presenter, winner, afterMove), 250L);
         }

         // finishHand runs straight away, before the delayed winner turn.
         presenter.finishHand();
         return;
      }

      GamePresenter.resolveHand(presenter, new DealFinishCallback(this));
   }
}
