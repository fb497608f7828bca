/*
 * Flat record of a four-seat match roster, with six per-seat values stored as separate numbered
 * fields instead of arrays, plus one int. Each field has its own getter and setter with no checks.
 * makeCopy builds a new Users by assigning every field across. toString prints all twenty-five
 * fields in declaration order.
 */
package com.nortalor.cyranix.rdb.dbModel;

/**
 * The four players of a match by seat 1 to 4 (i, j, k, l): i the uid, n the encoded name, a the avatar,
 * c the country, p the player type and s the stats; b is the bet room.
 */
public class Users {
    /**
     * The digit suffix is the seat. Fields sharing a suffix describe one player, and only that
     * naming ties them together, so moving a player between seats means touching all six of that
     * seat's fields.
     */
    private String a1;
    private String a2;
    private String a3;
    private String a4;
    private String c1;
    private String c2;
    private String c3;
    private String c4;
    private String i1;
    private String i2;
    private String i3;
    private String i4;
    private String n1;
    private String n2;
    private String n3;
    private String n4;
    private String p1;
    private String p2;
    private String p3;
    private String p4;
    /**
     * These hold references to UserStats objects. The getters and setters hand the same object in
     * and out, so changing a returned stats object changes this roster too.
     */
    private UserStats s1;
    private UserStats s2;
    private UserStats s3;
    private UserStats s4;
    /**
     * As a primitive int, b reads 0 until it is set, so an unset value can't be told apart from a
     * stored 0.
     */
    private int b;

    public String getA1() {
        return a1;
    }

    public void setA1(String a1) {
        this.a1 = a1;
    }

    public String getA2() {
        return a2;
    }

    public void setA2(String a2) {
        this.a2 = a2;
    }

    public String getA3() {
        return a3;
    }

    public void setA3(String a3) {
        this.a3 = a3;
    }

    public String getA4() {
        return a4;
    }

    public void setA4(String a4) {
        this.a4 = a4;
    }

    public String getC1() {
        return c1;
    }

    public void setC1(String c1) {
        this.c1 = c1;
    }

    public String getC2() {
        return c2;
    }

    public void setC2(String c2) {
        this.c2 = c2;
    }

    public String getC3() {
        return c3;
    }

    public void setC3(String c3) {
        this.c3 = c3;
    }

    public String getC4() {
        return c4;
    }

    public void setC4(String c4) {
        this.c4 = c4;
    }

    public String getI1() {
        return i1;
    }

    public void setI1(String i1) {
        this.i1 = i1;
    }

    public String getI2() {
        return i2;
    }

    public void setI2(String i2) {
        this.i2 = i2;
    }

    public String getI3() {
        return i3;
    }

    public void setI3(String i3) {
        this.i3 = i3;
    }

    public String getI4() {
        return i4;
    }

    public void setI4(String i4) {
        this.i4 = i4;
    }

    public String getN1() {
        return n1;
    }

    public void setN1(String n1) {
        this.n1 = n1;
    }

    public String getN2() {
        return n2;
    }

    public void setN2(String n2) {
        this.n2 = n2;
    }

    public String getN3() {
        return n3;
    }

    public void setN3(String n3) {
        this.n3 = n3;
    }

    public String getN4() {
        return n4;
    }

    public void setN4(String n4) {
        this.n4 = n4;
    }

    public String getP1() {
        return p1;
    }

    public void setP1(String p1) {
        this.p1 = p1;
    }

    public String getP2() {
        return p2;
    }

    public void setP2(String p2) {
        this.p2 = p2;
    }

    public String getP3() {
        return p3;
    }

    public void setP3(String p3) {
        this.p3 = p3;
    }

    public String getP4() {
        return p4;
    }

    public void setP4(String p4) {
        this.p4 = p4;
    }

    public UserStats getS1() {
        return s1;
    }

    public void setS1(UserStats s1) {
        this.s1 = s1;
    }

    public UserStats getS2() {
        return s2;
    }

    public void setS2(UserStats s2) {
        this.s2 = s2;
    }

    public UserStats getS3() {
        return s3;
    }

    public void setS3(UserStats s3) {
        this.s3 = s3;
    }

    public UserStats getS4() {
        return s4;
    }

    public void setS4(UserStats s4) {
        this.s4 = s4;
    }

    public int getB() {
        return b;
    }

    public void setB(int b) {
        this.b = b;
    }

    /**
     * This is a shallow copy. The strings are immutable and b is copied by value, but s1 to s4 end
     * up pointing at the same UserStats objects as the source. Changing a stats object's contents
     * through the copy therefore also changes the original. Only replacing one with setS1 and the
     * like keeps the two apart.
     */
    public Users makeCopy() {
        Users copy = new Users();
        copy.a1 = a1;
        copy.a2 = a2;
        copy.a3 = a3;
        copy.a4 = a4;
        copy.c1 = c1;
        copy.c2 = c2;
        copy.c3 = c3;
        copy.c4 = c4;
        copy.i1 = i1;
        copy.i2 = i2;
        copy.i3 = i3;
        copy.i4 = i4;
        copy.n1 = n1;
        copy.n2 = n2;
        copy.n3 = n3;
        copy.n4 = n4;
        copy.p1 = p1;
        copy.p2 = p2;
        copy.p3 = p3;
        copy.p4 = p4;
        copy.s1 = s1;
        copy.s2 = s2;
        copy.s3 = s3;
        copy.s4 = s4;
        copy.b = b;
        return copy;
    }

    @Override
    public String toString() {
        // Unset fields print as null, and each stats entry prints through its own toString.
        return "Users{a1=" + a1 + ", a2=" + a2 + ", a3=" + a3 + ", a4=" + a4 + ", c1=" + c1 + ", c2=" + c2 + ", c3=" + c3 + ", c4=" + c4 + ", i1=" + i1 + ", i2=" + i2 + ", i3=" + i3 + ", i4=" + i4 + ", n1=" + n1 + ", n2=" + n2 + ", n3=" + n3 + ", n4=" + n4 + ", p1=" + p1 + ", p2=" + p2 + ", p3=" + p3 + ", p4=" + p4 + ", s1=" + s1 + ", s2=" + s2 + ", s3=" + s3 + ", s4=" + s4 + ", b=" + b + "}";
    }
}
