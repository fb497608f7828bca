/*
 * Holds the state of one special table for display: bet id, bet amount, round count, the lobby
 * users, up to four player names and images, a priority string, a player count and a ready-to-sit
 * flag. The constructor sets only the round count, bet id, bet amount and lobby users; everything
 * else is filled in later through setters.
 */
package com.nortalor.cyranix.models;

import com.nortalor.cyranix.rdb.dbModel.SpecialLobbyUsers;

public class SpecialTable {
    /**
     * Package-private, unlike the other fields, so classes in this package can read or write it
     * without the accessors; false until setReadyToSit is called.
     */
    boolean isReadyToSit;
    private int betId;
    private int numOfRounds;
    private int betAmount;
    private String firstPlayerName;
    private String secondPlayerName;
    private String thirdPlayerName;
    private String fourthPlayerName;
    private String firstPlayerImage;
    private String secondPlayerImage;
    private String thirdPlayerImage;
    private String fourthPlayerImage;
    /**
     * Keeps the reference passed in, not a copy.
     */
    private SpecialLobbyUsers lobbyUsers;
    private String priority;
    /**
     * Set only through setPlayers and never derived from how many name or image fields are filled,
     * so callers must keep the two consistent.
     */
    private int players;

    /**
     * Arguments are taken as numOfRounds, betId, betAmount, lobbyUsers, which is a different order
     * from the field declarations. Names, images and priority start null, and players starts at 0.
     */
    public SpecialTable(int numOfRounds,int betId,int betAmount,SpecialLobbyUsers lobbyUsers){
        this.numOfRounds = numOfRounds;
        this.betId = betId;
        this.betAmount = betAmount;
        this.lobbyUsers = lobbyUsers;
    }

    public String getFirstPlayerImage() {
        return firstPlayerImage;
    }

    public String getFourthPlayerImage() {
        return fourthPlayerImage;
    }

    public String getSecondPlayerImage() {
        return secondPlayerImage;
    }

    public String getThirdPlayerImage() {
        return thirdPlayerImage;
    }

    public int getBetAmount() {
        return betAmount;
    }

    public int getBetId() {
        return betId;
    }

    public int getNumOfRounds() {
        return numOfRounds;
    }

    public int getPlayers() {
        return players;
    }

    public String getFirstPlayerName() {
        return firstPlayerName;
    }

    public String getFourthPlayerName() {
        return fourthPlayerName;
    }

    public String getSecondPlayerName() {
        return secondPlayerName;
    }

    public String getThirdPlayerName() {
        return thirdPlayerName;
    }

    public SpecialLobbyUsers getLobbyUsers() {
        return lobbyUsers;
    }

    public String getPriority() {
        return priority;
    }

    public boolean isReadyToSit() {
        return isReadyToSit;
    }

    public void setBetAmount(int betAmount) {
        this.betAmount = betAmount;
    }

    public void setBetId(int betId) {
        this.betId = betId;
    }

    public void setFirstPlayerImage(String firstPlayerImage) {
        this.firstPlayerImage = firstPlayerImage;
    }

    public void setFirstPlayerName(String firstPlayerName) {
        this.firstPlayerName = firstPlayerName;
    }

    public void setFourthPlayerImage(String fourthPlayerImage) {
        this.fourthPlayerImage = fourthPlayerImage;
    }

    public void setFourthPlayerName(String fourthPlayerName) {
        this.fourthPlayerName = fourthPlayerName;
    }

    public void setLobbyUsers(SpecialLobbyUsers lobbyUsers) {
        this.lobbyUsers = lobbyUsers;
    }

    public void setNumOfRounds(int numOfRounds) {
        this.numOfRounds = numOfRounds;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public void setSecondPlayerImage(String secondPlayerImage) {
        this.secondPlayerImage = secondPlayerImage;
    }

    public void setSecondPlayerName(String secondPlayerName) {
        this.secondPlayerName = secondPlayerName;
    }

    public void setThirdPlayerImage(String thirdPlayerImage) {
        this.thirdPlayerImage = thirdPlayerImage;
    }

    public void setThirdPlayerName(String thirdPlayerName) {
        this.thirdPlayerName = thirdPlayerName;
    }

    public void setReadyToSit(boolean readyToSit) {
        isReadyToSit = readyToSit;
    }
}
