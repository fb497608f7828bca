package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.google.gson.Gson;

/**
 * Auto-play flags by seat: e, f, g and h stand for seats i, j, k and l; 1 is on, 0 or null off.
 */
public class AutoBot {
    private Integer e;
    private Integer f;
    private Integer g;
    private Integer h;

    public Integer getE() {
        return e;
    }

    public void setE(Integer e) {
        this.e = e;
    }

    public Integer getF() {
        return f;
    }

    public void setF(Integer f) {
        this.f = f;
    }

    public Integer getG() {
        return g;
    }

    public void setG(Integer g) {
        this.g = g;
    }

    public Integer getH() {
        return h;
    }

    public void setH(Integer h) {
        this.h = h;
    }

    public AutoBot makeCopy() {
        AutoBot copy = new AutoBot();
        copy.e = e;
        copy.f = f;
        copy.g = g;
        copy.h = h;
        return copy;
    }

    public String toGsonString() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        return "AutoBot{e=" + e + ", f=" + f + ", g=" + g + ", h=" + h + "}";
    }
}
