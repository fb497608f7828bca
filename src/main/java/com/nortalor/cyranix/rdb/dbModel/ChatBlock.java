/*
 * Holds two longs c and t and a boolean s, with a no-argument constructor and a getter and setter
 * for each, so bean-style mappers can fill it.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class ChatBlock {
    private long c;

    private long t;
    private boolean s;


    public ChatBlock() {
    }

    public long getC() {
        return c;
    }

    public long getT() {
        return t;
    }

    public boolean isS() {
        return s;
    }

    public void setC(long c) {
        this.c = c;
    }

    public void setS(boolean s) {
        this.s = s;
    }

    public void setT(long t) {
        this.t = t;
    }
}
