/*
 * Plain holder for a long e and an int s, with getters and setters and no other logic.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class UserSubscription {
    private long e;
    private int s;

    public long getE() {
        return e;
    }

    public int getS() {
        return s;
    }

    public void setE(long e) {
        this.e = e;
    }

    public void setS(int s) {
        this.s = s;
    }
}
