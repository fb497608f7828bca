package com.nortalor.cyranix.presenter;

import com.nortalor.cyranix.data.GameData;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.views.game.GameView;
import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Player;

/**
 * Finishes a card-to-table animation using the card captured at creation, so later changes to the
 * active card do not affect it.
 */
class GamePresenter$23 implements GameView.AnimationCallback
{
    public final GamePresenter presenter;
    public final Player.PlayerPosition position;
    public final Card card;

    public GamePresenter$23(final GamePresenter presenter, final Player.PlayerPosition position, final Card card) {
        this.presenter = presenter;
        this.position = position;
        this.card = card;
    }
    
    @Override
    public final void onAnimationEnd() {
        Utilities.logD("GF_move__ANIM_TABLE", "finish - checkAndPlayNext : movedCardToTable");
        final GameData gameData = this.presenter.gameData;
        if (this.presenter.context != null) {
            this.presenter.cardAnimating = false;
            final Card card = this.card;
            // When the card or the position is null, nothing moves. The active card is still
            // cleared and the next turn is still checked.
            if (card != null && this.position != null) {
                Utilities.logD("GF_move_", "_ANIM_TABLE - addCardToTable");
                // The card is added to the table before it is removed from the player's hand.
                gameData.addCardToTable(card, this.position);
                gameData.removeCardFromPlayer(card, this.position);
            }
            gameData.setActiveCard(null);
            this.presenter.checkNextTurn();
        }
    }
}
