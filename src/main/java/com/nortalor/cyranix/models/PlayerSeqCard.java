/*
 * Pairs a BaseCard with the Player.PlayerSequence it belongs to. Both fields can be replaced later
 * through setters.
 */
package com.nortalor.cyranix.models;

import com.nortalor.cyranix.views.game.models.Player;

public class PlayerSeqCard {

    private BaseCard baseCard;
    private Player.PlayerSequence playerSequence;

    /**
     * Stores both references as given, with no null check, so the getters can return null.
     */
    public PlayerSeqCard(BaseCard baseCard, Player.PlayerSequence playerSequence) {
        this.baseCard = baseCard;
        this.playerSequence = playerSequence;
    }

    public BaseCard getBaseCard() {
        return baseCard;
    }

    public Player.PlayerSequence getPlayerSequence() {
        return playerSequence;
    }

    public void setBaseCard(BaseCard baseCard) {
        this.baseCard = baseCard;
    }

    public void setPlayerSequence(Player.PlayerSequence playerSequence) {
        this.playerSequence = playerSequence;
    }
}
