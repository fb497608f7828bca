package com.nortalor.cyranix.views.game.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The spades deal rules: a deal is made at its bid, and nil bids score a fixed bonus. */
public class DealTest {

    private static Deal deal(int bid, int won, boolean blindNil) {
        Deal deal = new Deal(bid, true, blindNil);
        deal.setHandsWon(won);
        deal.setDealCompleted(true);
        return deal;
    }

    @Test
    public void nilAndBlindNilScoreTheirBonusOrPenalty() {
        assertEquals(100, deal(0, 0, false).getBonus());
        assertEquals(-100, deal(0, 2, false).getBonus());
        assertEquals(200, deal(0, 0, true).getBonus());
        assertEquals(-200, deal(0, 1, true).getBonus());
    }

    @Test
    public void aDealIsWonAtItsBidAndLostBelowIt() {
        assertTrue(deal(3, 3, false).isDealWon());
        assertFalse(deal(4, 3, false).isDealWon());
    }
}
