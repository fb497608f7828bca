package com.garnetec.sdk;

import java.util.Map;

public class RewardData {
    public int c;
    public int s;
    public long t;

    public int getC() {
        return c;
    }

    public int getS() {
        return s;
    }

    public Map<String, String> getT() {
        return dh.j_2.a;
    }

    /**
     * getTLong returns the t field. getT returns dh.j_2.a and never reads t.
     */
    @dh.e_2
    public long getTLong() {
        return t;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setT(long t) {
        this.t = t;
    }
}
