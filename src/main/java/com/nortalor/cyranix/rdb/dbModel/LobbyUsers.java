/*
 * Plain holder of four seat strings, each with its own getter and setter and no checks, so a seat
 * that was never set stays null.
 */
package com.nortalor.cyranix.rdb.dbModel;

/**
 * The players waiting in a lobby, one encoded entry per seat u1 to u4.
 */
public class LobbyUsers {
    private String u1;
    private String u2;
    private String u3;
    private String u4;

    public String getU1() {
        return u1;
    }

    public void setU1(String u1) {
        this.u1 = u1;
    }

    public String getU2() {
        return u2;
    }

    public void setU2(String u2) {
        this.u2 = u2;
    }

    public String getU3() {
        return u3;
    }

    public void setU3(String u3) {
        this.u3 = u3;
    }

    public String getU4() {
        return u4;
    }

    public void setU4(String u4) {
        this.u4 = u4;
    }

    /**
     * String concatenation prints an unset seat as the word null rather than throwing.
     */
    @Override
    public String toString() {
        return "LobbyUsers{u1=" + u1 + ", u2=" + u2 + ", u3=" + u3 + ", u4=" + u4 + "}";
    }
}
