package com.nortalor.cyranix.rdb.multiplayer.misc;

/**
 * Scores of one round by seat i, j, k and l; a seat with no score is null.
 */
public class Round {
    private Float i;
    private Float j;
    private Float k;
    private Float l;

    public Float getI() {
        return i;
    }

    public void setI(Float i) {
        this.i = i;
    }

    public Float getJ() {
        return j;
    }

    public void setJ(Float j) {
        this.j = j;
    }

    public Float getK() {
        return k;
    }

    public void setK(Float k) {
        this.k = k;
    }

    public Float getL() {
        return l;
    }

    public void setL(Float l) {
        this.l = l;
    }

    public Round makeCopy() {
        Round copy = new Round();
        copy.i = i;
        copy.j = j;
        copy.k = k;
        copy.l = l;
        return copy;
    }

    @Override
    public String toString() {
        return "Round{i=" + i + ", j=" + j + ", k=" + k + ", l=" + l + "}";
    }
}
