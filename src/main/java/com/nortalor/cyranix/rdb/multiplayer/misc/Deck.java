package com.nortalor.cyranix.rdb.multiplayer.misc;

/**
 * Bids of one round by seat: i, j, k and l hold the tricks each seat bid, null until it bids.
 */
public class Deck {
    private Integer i;
    private Integer j;
    private Integer k;
    private Integer l;

    public Integer getI() {
        return i;
    }

    public void setI(Integer i) {
        this.i = i;
    }

    public Integer getJ() {
        return j;
    }

    public void setJ(Integer j) {
        this.j = j;
    }

    public Integer getK() {
        return k;
    }

    public void setK(Integer k) {
        this.k = k;
    }

    public Integer getL() {
        return l;
    }

    public void setL(Integer l) {
        this.l = l;
    }

    public Deck makeCopy() {
        Deck copy = new Deck();
        copy.i = i;
        copy.j = j;
        copy.k = k;
        copy.l = l;
        return copy;
    }

    @Override
    public String toString() {
        return "Deck{i=" + i + ", j=" + j + ", k=" + k + ", l=" + l + "}";
    }
}
