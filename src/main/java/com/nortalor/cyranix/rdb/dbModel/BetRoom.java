package com.nortalor.cyranix.rdb.dbModel;

/**
 * A bet room of the lobby: w its id, e the entry fee and wu the coins the winner gets.
 */
public class BetRoom {
    private int w;
    private int e;
    private int wu;

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getE() {
        return e;
    }

    public void setE(int e) {
        this.e = e;
    }

    public int getWu() {
        return wu;
    }

    public void setWu(int wu) {
        this.wu = wu;
    }

    @Override
    public String toString() {
        return "BetRoom{w=" + w + ", e=" + e + ", wu=" + wu + "}";
    }
}
