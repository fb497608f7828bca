/*
 * Pairs a game Card with the Player.PlayerPosition that holds it. The position is fixed at
 * construction since it has no setter, while the card can be swapped through setCard.
 */
package com.nortalor.cyranix.models;

import androidx.annotation.Keep;

import com.nortalor.cyranix.views.game.models.Card;
import com.nortalor.cyranix.views.game.models.Player;

@Keep
public class PlayerCard {

    private Card card;
    private Player.PlayerPosition playerValue;

    public PlayerCard(Card card, Player.PlayerPosition playerValue) {
        this.card = card;
        this.playerValue = playerValue;
    }

    public Card getCard() {
        return card;
    }

    public Player.PlayerPosition getPlayerValue() {
        return playerValue;
    }

    public void setCard(Card card) {
        this.card = card;
    }
}
