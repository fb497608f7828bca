/*
 * Public-field holder for one seat's card display data: position, identity, name, score, country,
 * avatar and status, with a timestamp defaulting to -1 and cards starting as an empty Card list.
 */
package com.nortalor.cyranix.views.game.models;

import java.util.ArrayList;

public class PlayerCardInfo {

    public final Player.PlayerPosition playerPosition;
    public String uId;
    public final ArrayList cards;
    public String playerName;
    public int score;
    public String country = "";
    public String avatar;
    public String status = "";
    public long timestamp = -1;

    public PlayerCardInfo(Player.PlayerPosition playerPosition, String playerName, String uId) {
        this.playerPosition = playerPosition;
        this.playerName = playerName;
        this.uId = uId;
        cards = new ArrayList<Card>();
    }
}
