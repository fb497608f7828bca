package com.nortalor.cyranix.rdb.dbModel;

/**
 * Counts of the blitz mode: p played, w won, s the current win streak, bs the best streak.
 */
public class BlitzModeStats {
    private int p;
    private int w;
    private int s;
    private int bs;

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getS() {
        return s;
    }

    public void setS(int s) {
        this.s = s;
    }

    public int getBs() {
        return bs;
    }

    public void setBs(int bs) {
        this.bs = bs;
    }

    @Override
    public String toString() {
        return "BlitzModeStats{p=" + p + ", w=" + w + ", s=" + s + ", bs=" + bs + "}";
    }
}
