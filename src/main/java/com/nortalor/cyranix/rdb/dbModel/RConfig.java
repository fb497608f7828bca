/*
 * Holds a long c and an int co, both zero until set, behind a no-argument constructor and setters.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class RConfig {
    private long c;
    private int co;

    public long getC() {
        return c;
    }

    public int getCo() {
        return co;
    }

    public RConfig() {
    }
    public void setC(long c) {
        this.c = c;
    }

    public void setCo(int co) {
        this.co = co;
    }
}
