/*
 * Carries a match result as one mutable bean: four place strings, four coin amounts, five
 * per-round score snapshots and three int counters. makeCopy gives an independent copy whose Round
 * objects are new, and toGsonString serializes the current state with a fresh Gson each call.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.google.gson.Gson;

/**
 * Scores of a match: r1 to r5 hold each round's scores, r the current round, l the number of rounds,
 * b the bet room. w1 to w4 hold the seats in final order (tied seats comma-joined) and c1 to c4 the
 * coins each of those places wins (0 in a match without coins, such as Wi-Fi play).
 */
public class Winners {
    private String w1;
    private String w2;
    private String w3;
    private String w4;
    /**
     * These, and r, l and b below, are primitives, so an unset one reads 0 rather than null in the
     * getters, in makeCopy and in the JSON.
     */
    private int c1;
    private int c2;
    private int c3;
    private int c4;
    /**
     * There are five round slots and no others; nothing here ties l or r to them, so a value of l
     * above 5 has no slot to match.
     */
    private Round r1;
    private Round r2;
    private Round r3;
    private Round r4;
    private Round r5;
    private int r;
    private int l;
    private int b;

    public String getW1() {
        return w1;
    }

    public void setW1(String w1) {
        this.w1 = w1;
    }

    public String getW2() {
        return w2;
    }

    public void setW2(String w2) {
        this.w2 = w2;
    }

    public String getW3() {
        return w3;
    }

    public void setW3(String w3) {
        this.w3 = w3;
    }

    public String getW4() {
        return w4;
    }

    public void setW4(String w4) {
        this.w4 = w4;
    }

    public int getC1() {
        return c1;
    }

    public void setC1(int c1) {
        this.c1 = c1;
    }

    public int getC2() {
        return c2;
    }

    public void setC2(int c2) {
        this.c2 = c2;
    }

    public int getC3() {
        return c3;
    }

    public void setC3(int c3) {
        this.c3 = c3;
    }

    public int getC4() {
        return c4;
    }

    public void setC4(int c4) {
        this.c4 = c4;
    }

    public Round getR1() {
        return r1;
    }

    public void setR1(Round r1) {
        this.r1 = r1;
    }

    public Round getR2() {
        return r2;
    }

    public void setR2(Round r2) {
        this.r2 = r2;
    }

    public Round getR3() {
        return r3;
    }

    public void setR3(Round r3) {
        this.r3 = r3;
    }

    public Round getR4() {
        return r4;
    }

    public void setR4(Round r4) {
        this.r4 = r4;
    }

    public Round getR5() {
        return r5;
    }

    public void setR5(Round r5) {
        this.r5 = r5;
    }

    public int getR() {
        return r;
    }

    public void setR(int r) {
        this.r = r;
    }

    public int getL() {
        return l;
    }

    public void setL(int l) {
        this.l = l;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    public Winners makeCopy() {
        Winners copy = new Winners();
        copy.w1 = w1;
        copy.w2 = w2;
        copy.w3 = w3;
        copy.w4 = w4;
        copy.c1 = c1;
        copy.c2 = c2;
        copy.c3 = c3;
        copy.c4 = c4;
        // Each Round is copied through its own makeCopy, so changing a score in the copy leaves
        // this object untouched; a null round stays null. The strings are shared, which is enough
        // since String is immutable.
        copy.r1 = r1 == null ? null : r1.makeCopy();
        copy.r2 = r2 == null ? null : r2.makeCopy();
        copy.r3 = r3 == null ? null : r3.makeCopy();
        copy.r4 = r4 == null ? null : r4.makeCopy();
        copy.r5 = r5 == null ? null : r5.makeCopy();
        copy.r = r;
        copy.l = l;
        copy.b = b;
        return copy;
    }

    /**
     * Null place strings and null rounds are left out under Gson's defaults, but every int is
     * written: a fresh Winners with only w1 set to "i" gives w1 plus c1 to c4, r, l and b, all of
     * them 0.
     */
    public String toGsonString() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "Winners{w1=" + w1 + ", w2=" + w2 + ", w3=" + w3 + ", w4=" + w4 + ", c1=" + c1 + ", c2=" + c2 + ", c3=" + c3 + ", c4=" + c4 + ", r1=" + r1 + ", r2=" + r2 + ", r3=" + r3 + ", r4=" + r4 + ", r5=" + r5 + ", r=" + r + ", l=" + l + ", b=" + b + "}";
    }
}
