/*
 * Pairs a Player.PlayerSequence with an integer bid. Both are set only in the constructor and
 * cannot be changed afterwards, as there are no setters.
 */
package com.nortalor.cyranix.models;

import com.nortalor.cyranix.views.game.models.Player;

public class PlayerSeqBid {

    private Player.PlayerSequence playerSequence;
    private int bid;

    public PlayerSeqBid(Player.PlayerSequence playerSequence, int bid) {
        this.playerSequence = playerSequence;
        this.bid = bid;
    }

    public int getBid() {
        return bid;
    }

    public Player.PlayerSequence getPlayerSequence() {
        return playerSequence;
    }
}
