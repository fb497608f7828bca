package com.garnetec.sdk;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.ServerValue;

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
        return ServerValue.TIMESTAMP;
    }

    /**
     * getTLong returns the t field. getT returns ServerValue.TIMESTAMP and never reads t, so a write
     * stores the time of the write as t.
     */
    @Exclude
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
