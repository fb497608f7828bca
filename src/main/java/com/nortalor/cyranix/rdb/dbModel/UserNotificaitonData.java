package com.nortalor.cyranix.rdb.dbModel;

/**
 * One entry of the notification list: a the sender's avatar, n the sender's name, t the kind and s its
 * state ("1" seen).
 */
public class UserNotificaitonData {
    private String a;
    private String n;
    private String t;
    private String s;

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getN() {
        return n;
    }

    public void setN(String n) {
        this.n = n;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }

    @Override
    public String toString() {
        return "UserNotificaitonData{a=" + a + ", n=" + n + ", t=" + t + ", s=" + s + "}";
    }
}
