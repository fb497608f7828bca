/*
 * Mutable record of a user's stats, with nested chat-block, local and multiplayer stats, that can
 * be written out as JSON through Gson.
 */
package com.nortalor.cyranix.rdb.dbModel;

import com.google.gson.Gson;

public class UserStats {

    private ChatBlock b;
    private LocalStats c;
    private int e;
    private long f;
    private MultiPlayerStats m;
    private int s;
    private LocalStats sc;
    private String v;

    public ChatBlock getB() {
        return b;
    }

    public LocalStats getC() {
        return c;
    }

    /**
     * Gives 0 when no multiplayer stats are set, so callers get a number instead of a
     * NullPointerException; otherwise it delegates to m.getC().
     */
    public long getCoins() {
        if (m == null)
            return 0;
        return m.getC();
    }

    public int getE() {
        return e;
    }

    public long getF() {
        return f;
    }

    public MultiPlayerStats getM() {
        return m;
    }

    public int getS() {
        return s;
    }

    public LocalStats getSc() {
        return sc;
    }

    public String getV() {
        return v;
    }

    public void setB(ChatBlock b) {
        this.b = b;
    }

    public void setC(LocalStats c) {
        this.c = c;
    }


    public void setE(int e) {
        this.e = e;
    }

    public void setF(long f) {
        this.f = f;
    }

    public void setM(MultiPlayerStats m) {
        this.m = m;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setSc(LocalStats sc) {
        this.sc = sc;
    }

    public void setV(String v) {
        this.v = v;
    }

    /**
     * Builds a new Gson on each call and serializes every field by reflection. By Gson's default,
     * null fields such as an unset m are left out of the JSON.
     */
    public String toGson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
