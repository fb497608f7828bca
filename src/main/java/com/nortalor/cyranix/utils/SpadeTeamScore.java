/*
 * Builds the spades score sheet for two teams of two players, per deal and in total. One
 * constructor reads finished values from a Bundle; the other computes them from four players'
 * deals, with players 0 and 2 as the team and players 1 and 3 as the opponents. Each deal sums the
 * two partners' bids, tricks and bonus, and a deal whose two hands are both completed is scored
 * and added to the totals. Overtricks collect as bags, and applyBags turns every 4 bags into a 40
 * point penalty, which is then taken off the totals.
 */
package com.nortalor.cyranix.utils;

import android.os.Bundle;

import com.nortalor.cyranix.views.game.models.Deal;
import com.nortalor.cyranix.views.game.models.Player;

import java.util.List;

/**
 * Team scoring model for spades; holds per-round details for team 1 and team 2 and provides aggregate totals.
 */
public class SpadeTeamScore {

    /**
     * Comes from the Bundle key "td" or from the size of player 0's deal list; every per-deal
     * array below has this length when computed from players.
     */
    public final int dealCount;
    // Team score per deal
    public final int[] teamBids;
    public final int[] teamTricks;
    public final int[] teamOverTricks;
    public final int[] teamBonus;
    public final int[] teamDealScores;

    public final int[] opponentBids;
    public final int[] opponentTricks;
    public final int[] opponentOverTricks;
    public final int[] opponentBonus;
    public final int[] opponentDealScores;

    /**
     * After the players constructor this holds only the bags left over below 4, since applyBags
     * subtracts the ones already penalised.
     */
    public int teamBags;
    public int opponentBags;
    public int teamBagPenalty;
    public int opponentBagPenalty;

    public int teamTotal;
    public int opponentTotal;


    /**
     * Without a "spade_ts" entry all arrays are empty and every count and total stays 0.
     */
    public SpadeTeamScore(Bundle matchResultBundle) {
        Bundle spadeTeamScoreBundle = matchResultBundle.getBundle("spade_ts");
        if(null == spadeTeamScoreBundle) {
            this.dealCount = 0;
            this.teamBids = new int[0];
            this.teamTricks = new int[0];
            this.teamOverTricks = new int[0];
            this.teamBonus = new int[0];
            this.teamDealScores = new int[0];
            this.opponentBids = new int[0];
            this.opponentTricks = new int[0];
            this.opponentOverTricks = new int[0];
            this.opponentBonus = new int[0];
            this.opponentDealScores = new int[0];
            return;
        }
        // getIntArray returns null for a missing key, so an array field can be null when built
        // from a Bundle.
        this.dealCount = spadeTeamScoreBundle.getInt("td",0);
        this.teamBids = spadeTeamScoreBundle.getIntArray("b1");
        this.teamTricks = spadeTeamScoreBundle.getIntArray("h1");
        this.teamOverTricks = spadeTeamScoreBundle.getIntArray("rb1");
        this.teamBonus = spadeTeamScoreBundle.getIntArray("bn1");
        this.teamDealScores = spadeTeamScoreBundle.getIntArray("rp1");
        this.opponentBids = spadeTeamScoreBundle.getIntArray("b2");
        this.opponentTricks = spadeTeamScoreBundle.getIntArray("h2");
        this.opponentOverTricks = spadeTeamScoreBundle.getIntArray("rb2");
        this.opponentBonus = spadeTeamScoreBundle.getIntArray("bn2");
        this.opponentDealScores = spadeTeamScoreBundle.getIntArray("rp2");
        this.teamBags = spadeTeamScoreBundle.getInt("tb1");
        this.opponentBags = spadeTeamScoreBundle.getInt("tb2");
        this.teamBagPenalty = spadeTeamScoreBundle.getInt("bp1");
        this.opponentBagPenalty = spadeTeamScoreBundle.getInt("bp2");
        this.teamTotal = spadeTeamScoreBundle.getInt("tp1");
        this.opponentTotal = spadeTeamScoreBundle.getInt("tp2");
    }

    /**
     * Only a list of exactly four players is scored; any other list, or null, gives zero-length
     * arrays and zero totals.
     */
    public SpadeTeamScore(List<Player> players) {

        if (players != null && players.size() == 4) {
            // The deal count follows player 0 alone; a player with fewer deals falls back to a
            // shared Deal built with 0 for the missing indexes.
            this.dealCount = players.get(0).getDeals().size();
        } else {
            this.dealCount = 0;
        }

            this.teamBids = new int[dealCount];
            this.teamTricks = new int[dealCount];
            this.teamOverTricks = new int[dealCount];
            this.teamBonus = new int[dealCount];
            this.teamDealScores = new int[dealCount];
            this.opponentBids = new int[dealCount];
            this.opponentTricks = new int[dealCount];
            this.opponentOverTricks = new int[dealCount];
            this.opponentBonus = new int[dealCount];
            this.opponentDealScores = new int[dealCount];

        if (players!= null && players.size() == 4) {
            // Players 0 and 2 are partners on the team side, players 1 and 3 on the opponent side.
            List<Deal> t1Deals = players.get(0).getDeals();
            List<Deal> o1Deals = players.get(1).getDeals();
            List<Deal> t2Deals = players.get(2).getDeals();
            List<Deal> o2Deals = players.get(3).getDeals();

            Deal dummyDeal = new Deal(0);

            for (int dealIndex=0; dealIndex < this.dealCount; ++dealIndex) {

                Deal t1Deal = t1Deals.size() > dealIndex ? t1Deals.get(dealIndex) : dummyDeal;
                Deal o1Deal = o1Deals.size() > dealIndex ? o1Deals.get(dealIndex) : dummyDeal;
                Deal t2Deal = t2Deals.size() > dealIndex ? t2Deals.get(dealIndex) : dummyDeal;
                Deal o2Deal = o2Deals.size() > dealIndex ? o2Deals.get(dealIndex) : dummyDeal;

                // aggregate bids
                this.teamBids[dealIndex] = t1Deal.getBidMade() + t2Deal.getBidMade();
                this.opponentBids[dealIndex] = o1Deal.getBidMade() + o2Deal.getBidMade();

                // aggregate tricks
                this.teamTricks[dealIndex] = t1Deal.getHandsWon() + t2Deal.getHandsWon();
                this.opponentTricks[dealIndex] = o1Deal.getHandsWon() + o2Deal.getHandsWon();

                // overtricks only count when more tricks were won than bid
                if (teamTricks[dealIndex] > teamBids[dealIndex]) {
                    // For example, a combined bid of 5 with 7 tricks won gives 2 overtricks; 5 or
                    // fewer tricks give 0.
                    teamOverTricks[dealIndex] = teamTricks[dealIndex] - teamBids[dealIndex];
                } else {
                    this.teamOverTricks[dealIndex] = 0;
                }

                if (opponentTricks[dealIndex] > opponentBids[dealIndex]) {
                    this.opponentOverTricks[dealIndex] = opponentTricks[dealIndex] -opponentBids[dealIndex];
                } else {
                    this.opponentOverTricks[dealIndex] = 0;
                }

                // aggregate bonus
                this.teamBonus[dealIndex] = t1Deal.getBonus() + t2Deal.getBonus();
                this.opponentBonus[dealIndex] = o1Deal.getBonus() + o2Deal.getBonus();



                // Deals not completed by both partners keep a deal score of 0 and add nothing to
                // bags or total, although their bids, tricks and overtricks are still filled in.
                if (t1Deal.isDealCompleted() && t2Deal.isDealCompleted()) {
                    // A made bid scores ten per bid trick plus one per overtrick, a missed bid
                    // loses ten per bid trick, and the bonus is added either way; bid 5 with 7
                    // tricks and bonus 0 gives 52, bid 5 with 3 tricks gives -50.
                    teamDealScores[dealIndex] = (teamTricks[dealIndex] >= teamBids[dealIndex] ? (teamBids[dealIndex] * 10 + (teamTricks[dealIndex] - teamBids[dealIndex])) : -teamBids[dealIndex] * 10) +  + teamBonus[dealIndex];
                    teamBags += teamOverTricks[dealIndex];
                    teamTotal += teamDealScores[dealIndex];

                }

                if (o1Deal.isDealCompleted() && o2Deal.isDealCompleted()) {
                    opponentDealScores[dealIndex] = (opponentTricks[dealIndex] >= opponentBids[dealIndex] ? opponentBids[dealIndex] * 10 + (opponentTricks[dealIndex] - opponentBids[dealIndex]) : -opponentBids[dealIndex] * 10 )  +  + opponentBonus[dealIndex];
                    opponentBags += opponentOverTricks[dealIndex];
                    opponentTotal += opponentDealScores[dealIndex];
                }

            }
            // Apply bags penalty: every 4 bags => -40
            teamBagPenalty = 0;
            // Penalties are reset before applyBags, which only adds to them.
            opponentBagPenalty = 0;
            // For example, 9 team bags give two rounds of 40, a penalty of 80, and leave 1 bag.
            applyBags(1);
            applyBags(2);
            // adjust deductions from totals
            teamTotal -= teamBagPenalty;
            opponentTotal -= opponentBagPenalty;
        }
    }

    /**
     * Recurses once per full set of 4 bags, so the depth is bags divided by 4; any team number
     * other than 1 or 2 changes nothing.
     */
    public final void applyBags(int team) {
        if (team == 1) {
            if (teamBags >= 4) {
                teamBagPenalty += 40;
                teamBags -= 4;
                applyBags(team);
            }
        } else if (team == 2) {
            if (opponentBags >= 4) {
                opponentBagPenalty += 40;
                opponentBags -= 4;
                applyBags(team);
            }
        }
    }
}
