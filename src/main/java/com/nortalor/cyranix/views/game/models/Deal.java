/*
 * Records one player's deal: the bid, hands won and the bonus and bags derived from them. getBonus
 * applies the Nil rule only after setDealCompleted(true), so a caller must mark the deal complete
 * before reading its final bonus.
 */
package com.nortalor.cyranix.views.game.models;

import androidx.annotation.Keep;

@Keep
public class Deal {

    public static class DealNumber {
    }

    private int bidMade;
    private int handsWon;
    private int bonus;
    private int bagsMade;
    private boolean dealCompleted;
    private int dealNumber;
    private boolean isSpadeTeamMode;
    private boolean isBlindNil;

    /**
     * Defaults to a normal bid outside spade team mode, so no bags are counted.
     */
    public Deal(int bidMade) {
        this(bidMade, false, false);
    }

    public Deal(int bidMade, boolean isSpadeMode, boolean isBlindNil) {
        this.bidMade = bidMade;
        isSpadeTeamMode = isSpadeMode;
        this.isBlindNil = isBlindNil;
    }

    public int getBidMade() {
        return bidMade;
    }

    public int getBonus() {
        // A completed zero bid is Nil: zero hands won gives +100, or +200 when blind, and any hand
        // won gives -100, or -200 when blind.
        if(isDealCompleted() && bidMade == 0) {
            if(handsWon == 0) {
                if(isBlindNil) {
                    // Add 200 as bonus points for Blind Nil scenario
                    return 200;
                }
                // Add 100 as bonus points for normal Nil scenario
                return 100;
            } else {
                if(isBlindNil) {
                    // Reduce 200 as bonus points for Blind Nil scenario
                    return -200;
                }
                // Reduce 100 as bonus points for normal Nil scenario
                return -100;
            }
        }

        // Every other case, an unfinished Nil deal included, returns the stored bonus field.
        return bonus;
    }

    public int getDealNumber() {
        return dealNumber;
    }

    public int getHandsWon() {
        return handsWon;
    }

    public boolean isDealCompleted() {
        return dealCompleted;
    }

    public boolean isDealWon() {
        // A zero bid counts as won for any hands total.
        return (handsWon >= bidMade);
    }

    public void setBidMade(int bidMade) {
        this.bidMade = bidMade;
    }

    public void setDealCompleted(boolean dealCompleted) {
        this.dealCompleted = dealCompleted;
    }

    public void setDealNumber(int dealNumber) {
        this.dealNumber = dealNumber;
    }

    public void setHandsWon(int handsWon) {
        this.handsWon = handsWon;
        // Bags are hands over the bid, counted only in spade team mode: bid 4 with 6 won gives 2
        // bags, while falling short leaves the earlier bags value as it was.
        if(isSpadeTeamMode) {
            if(handsWon >= bidMade) {
                bagsMade = handsWon - bidMade;
            }
        }
    }
}
