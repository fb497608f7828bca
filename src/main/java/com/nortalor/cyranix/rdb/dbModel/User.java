package com.nortalor.cyranix.rdb.dbModel;

/**
 * A player's profile: n name, a avatar, c country, p player type (0 guest, 1 Facebook), f Facebook id,
 * i the id of the player who invited this one.
 */
public class User {
    private String a;
    private String c;
    private String f;
    private String i;
    private String n;
    private String p;

    public User() {
    }

    public User(String n, String c) {
        this.n = n;
        this.c = c;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getC() {
        return c;
    }

    public void setC(String c) {
        this.c = c;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getI() {
        return i;
    }

    public void setI(String i) {
        this.i = i;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getP() {
        return p;
    }

    public void setP(String p) {
        this.p = p;
    }

    @Override
    public String toString() {
        return "User{a=" + a + ", c=" + c + ", f=" + f + ", i=" + i + ", n=" + n + ", p=" + p + "}";
    }
}
