/*
 * Holds one room announcement as a mutable bean of 21 string fields, all null until set. Each
 * field is read and written separately through plain accessors, with no checks or defaults. toGson
 * turns the object into JSON text with a fresh Gson instance on each call, and toString lists
 * every field, unset ones as "null", for reading rather than parsing.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.google.gson.Gson;

/**
 * A Wi-Fi room as the host announces it: rn the room name, p1 to p4 the taken seats, p1n to p4n the
 * encoded names, p1a to p4a the avatars, p1p the host's player type, w1 to w4 the seat letters, and
 * clientId2 to clientId4 the host's connection ids of the joined players.
 */
public class LocalRoom {
    /**
     * None of these fields has an initial value, so a seat that was never set stays null, and
     * nothing here checks that the numbered groups (pN, pNn, pNa, wN) agree with each other.
     */
    private String rn;
    private String p1;
    private String p2;
    private String p3;
    private String p4;
    private String p1n;
    private String p2n;
    private String p3n;
    private String p4n;
    private String p1a;
    private String p2a;
    private String p3a;
    private String p4a;
    private String p1p;
    private String w1;
    private String w2;
    private String w3;
    private String w4;
    private String clientId2;
    private String clientId3;
    private String clientId4;

    public String getRn() {
        return rn;
    }

    public void setRn(String rn) {
        this.rn = rn;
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

    public String getP1n() {
        return p1n;
    }

    public void setP1n(String p1n) {
        this.p1n = p1n;
    }

    public String getP2n() {
        return p2n;
    }

    public void setP2n(String p2n) {
        this.p2n = p2n;
    }

    public String getP3n() {
        return p3n;
    }

    public void setP3n(String p3n) {
        this.p3n = p3n;
    }

    public String getP4n() {
        return p4n;
    }

    public void setP4n(String p4n) {
        this.p4n = p4n;
    }

    public String getP1a() {
        return p1a;
    }

    public void setP1a(String p1a) {
        this.p1a = p1a;
    }

    /**
     * Only p1a has a setter; p2a, p3a and p4a are private with getters alone, so outside this
     * class they can get values only by reflection, as Gson's fromJson does when it fills fields
     * directly.
     */
    public String getP2a() {
        return p2a;
    }

    public String getP3a() {
        return p3a;
    }

    public String getP4a() {
        return p4a;
    }

    public String getP1p() {
        return p1p;
    }

    public void setP1p(String p1p) {
        this.p1p = p1p;
    }

    public String getW1() {
        return w1;
    }

    public void setW1(String w1) {
        this.w1 = w1;
    }

    public String getW2() {
        return w2;
    }

    public void setW2(String w2) {
        this.w2 = w2;
    }

    public String getW3() {
        return w3;
    }

    public void setW3(String w3) {
        this.w3 = w3;
    }

    public String getW4() {
        return w4;
    }

    public void setW4(String w4) {
        this.w4 = w4;
    }

    public String getClientId2() {
        return clientId2;
    }

    public void setClientId2(String clientId2) {
        this.clientId2 = clientId2;
    }

    public String getClientId3() {
        return clientId3;
    }

    public void setClientId3(String clientId3) {
        this.clientId3 = clientId3;
    }

    public String getClientId4() {
        return clientId4;
    }

    public void setClientId4(String clientId4) {
        this.clientId4 = clientId4;
    }

    /**
     * Gson leaves null fields out by default, so only set fields appear: a room with rn "A" and p1
     * "i" and nothing else becomes {"rn":"A","p1":"i"}. The JSON keys are the field names as
     * written here.
     */
    public String toGson() {
        return new Gson().toJson(this);
    }

    @Override
    public String toString() {
        // Unlike toGson, this prints every field, null ones included.
        return "LocalRoom{rn=" + rn + ", p1=" + p1 + ", p2=" + p2 + ", p3=" + p3 + ", p4=" + p4 + ", p1n=" + p1n + ", p2n=" + p2n + ", p3n=" + p3n + ", p4n=" + p4n + ", p1a=" + p1a + ", p2a=" + p2a + ", p3a=" + p3a + ", p4a=" + p4a + ", p1p=" + p1p + ", w1=" + w1 + ", w2=" + w2 + ", w3=" + w3 + ", w4=" + w4 + ", clientId2=" + clientId2 + ", clientId3=" + clientId3 + ", clientId4=" + clientId4 + "}";
    }
}
