/*
 * Plays the next move of the scripted tutorial deal. It clears cardAnimating and dismisses any tip
 * still showing. When another seat has the turn, it plays that seat's preset card. On the user's
 * turn it shows the preset card as played, then a tip chosen by trumpCardIndex. TutorialTipStatus
 * stores each shown tip's dismiss handle in the presenter, and the next run dismisses it.
 */
package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.contracts.NewGameViewCallback;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Player;

class TutorialMoveRunnable implements Runnable {
   public final GamePresenter presenter;

   public TutorialMoveRunnable(GamePresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final void run() {
      Utilities.logD("GF_move__CALLBACKS", "moveToNextPlayer:" + this.presenter.gameData.getPlayerWithCurrentTurn());
      this.presenter.cardAnimating = false;
      // tutorialDismissStatus is set by TutorialTipStatus when a tip is shown and is not cleared
      // here, so later runs call dismiss on the last handle stored.
      if(this.presenter.tutorialDismissStatus != null) {
         this.presenter.tutorialDismissStatus.dismiss();
      }

      Player.PlayerPosition position;
      Card card;
      // The seat is read from gameData at run time, so the card belongs to whichever seat has the
      // turn when this task runs.
      if(!this.presenter.isCurrentPlayerTurn()) {
         position = this.presenter.gameData.getPlayerWithCurrentTurn();
         // Cards come from getTutorialCard, keyed by trumpCardIndex and seat, not from a player's
         // choice.
         card = this.presenter.getTutorialCard(this.presenter.trumpCardIndex, position);
         this.presenter.playCardAndNext(card);
      } else if(!this.presenter.allHandsPlayed()) {
         Player.PlayerPosition currentPosition = this.presenter.gameData.getPlayerWithCurrentTurn();
         Card presetCard = this.presenter.getTutorialCard(this.presenter.trumpCardIndex, currentPosition);
         if(this.presenter.isCurrentPlayerTurn()) {
            ((NewGameViewCallback)this.presenter.viewFragment).onCardPlayed(presetCard);
         }

         // The tutorial shows a tip at specific points of the deal
         if(this.presenter.trumpCardIndex == 0) {
            this.presenter.tutorial.showFirstCardTip(new TutorialTipStatus(this));
         } else if(this.presenter.trumpCardIndex == 1) {
            this.presenter.tutorial.showSecondCardTip(new TutorialTipStatus(this));
         } else {
            // Each index maps to one tip: 7 shows the eighth-card tip and 10 the eleventh. Indices
            // 6, 8 and 9 show no tip, and any index above 10 shows the final tip, which takes no
            // dismiss callback, so no handle is stored for it.
            if(this.presenter.trumpCardIndex == 2) {
               this.presenter.tutorial.showThirdCardTip(new TutorialTipStatus(this));
               return;
            }

            if(this.presenter.trumpCardIndex == 3) {
               this.presenter.tutorial.showFourthCardTip(new TutorialTipStatus(this));
            } else if(this.presenter.trumpCardIndex == 4) {
               this.presenter.tutorial.showFifthCardTip(new TutorialTipStatus(this));
            } else if(this.presenter.trumpCardIndex == 5) {
               this.presenter.tutorial.showSixthCardTip(new TutorialTipStatus(this));
            } else if(this.presenter.trumpCardIndex == 7) {
               this.presenter.tutorial.showEighthCardTip(new TutorialTipStatus(this));
            } else if(this.presenter.trumpCardIndex == 10) {
               this.presenter.tutorial.showEleventhCardTip(new TutorialTipStatus(this));
            } else if(this.presenter.trumpCardIndex > 10) {
               this.presenter.tutorial.showFinalTip();
            }
         }
      }

   }
}
