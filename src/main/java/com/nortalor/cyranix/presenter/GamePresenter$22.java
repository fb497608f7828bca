package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.GameView;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Player;

/**
 * Finishes a card-to-table animation using whichever card is active when the animation ends.
 */
class GamePresenter$22 implements GameView.AnimationCallback
{
    public final GamePresenter presenter;
    public final Player.PlayerPosition position;

    public GamePresenter$22(final GamePresenter presenter, final Player.PlayerPosition position) {
        this.presenter = presenter;
        this.position = position;
    }
    
    @Override
    public final void onAnimationEnd() {
        Utilities.logD("GF_move__ANIM_TABLE", "finish - checkAndPlayNext : movedCardToTable");
        final GameData gameData = this.presenter.gameData;
        if (this.presenter.context != null) {
            this.presenter.cardAnimating = false;
            // When the active card or the position is null, no card moves. The active card is
            // still cleared and the next turn is still checked.
            final Card activeCard = gameData.getActiveCard();
            if (activeCard != null && this.position != null) {
                Utilities.logD("GF_move_", "_ANIM_TABLE - addCardToTable");
                // The card is added to the table before it is removed from the player's hand.
                gameData.addCardToTable(activeCard, this.position);
                gameData.removeCardFromPlayer(activeCard, this.position);
            }
            gameData.setActiveCard(null);
            this.presenter.checkNextTurn();
        }
    }
}
