/*
 * Pairs a CardIds value c with an int s; the two constants give 0 the name for hidden cards and 1
 * the name for shown ones.
 */
package com.nortalor.cyranix.rdb.dbModel;

import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds;

public class CardsPlayer {
    public static final int STATUS_HIDE_CARDS = 0;
    public static final int STATUS_SHOW_CARDS = 1;

    private CardIds c;
    private int s;

    public CardIds getC() {
        return c;
    }

    public int getS() {
        return s;
    }

    public CardsPlayer() {
    }

    public void setC(CardIds c) {
        this.c = c;
    }

    public void setS(int s) {
        this.s = s;
    }
}
