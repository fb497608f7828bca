/*
 * Holds one player's multiplayer statistics as short-named private fields, each with a getter and
 * setter, plus a public psb subscription and a nested BlitzModeStats. The field names c, x, l, ds,
 * ts, p, w, bs and s equal keys defined in DbSchema.UserStats.
 */
package com.nortalor.cyranix.rdb.dbModel;

import java.util.HashMap;
import java.util.Map;

public class MultiPlayerStats {
    private int p;
    private int w;
    private int d;
    private int b;
    /**
     * c, cs, t and es are longs while the other counters are ints, so an int counter wraps past
     * 2,147,483,647.
     */
    private long c;
    private int x;
    private int l;
    private long cs;
    private int g;
    private int ds;
    private int ts;
    /**
     * Starts as an empty HashMap, so getTb returns a usable map unless setTb was given null; the
     * map is returned rather than copied, so a caller's edits change this object.
     */
    private Map<String, Object> tb = new HashMap<>();
    private long t;
    private int bs;
    /**
     * Null until setQ is called.
     */
    private BlitzModeStats Q;

    private long es;
    /**
     * Public as well as reachable through getPsb and setPsb, so a direct write and a setter call
     * change the same field.
     */
    public UserSubscription psb;

    private int s;


    public int getB() {
        return b;
    }

    public int getBs() {
        return bs;
    }

    public long getC() {
        return c;
    }

    public long getCs() {
        return cs;
    }

    public int getD() {
        return d;
    }

    public int getDs() {
        return ds;
    }

    public long getEs() {
        return es;
    }

    public int getG() {
        return g;
    }

    public int getL() {
        return l;
    }

    public int getP() {
        return p;
    }

    public UserSubscription getPsb() {
        return psb;
    }

    public BlitzModeStats getQ() {
        return Q;
    }


    public int getS() {
        return s;
    }

    public long getT() {
        return t;
    }

    public Map<String, Object> getTb() {
        return tb;
    }

    public int getTs() {
        return ts;
    }

    public int getW() {
        return w;
    }

    public int getX() {
        return x;
    }


    public MultiPlayerStats() {
    }

    public void setB(int b) {
        this.b = b;
    }

    public void setBs(int bs) {
        this.bs = bs;
    }

    public void setC(long c) {
        this.c = c;
    }

    public void setCs(long cs) {
        this.cs = cs;
    }

    public void setD(int d) {
        this.d = d;
    }

    public void setDs(int ds) {
        this.ds = ds;
    }

    public void setEs(long es) {
        this.es = es;
    }

    public void setG(int g) {
        this.g = g;
    }

    public void setL(int l) {
        this.l = l;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setPsb(UserSubscription psb) {
        this.psb = psb;
    }

    public void setQ(BlitzModeStats stats) {
        this.Q = stats;
    }


    public void setS(int s) {
        this.s = s;
    }


    public void setT(long t) {
        this.t = t;
    }

    public void setTb(Map<String, Object> tb) {
        this.tb = tb;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setX(int x) {
        this.x = x;
    }
}
