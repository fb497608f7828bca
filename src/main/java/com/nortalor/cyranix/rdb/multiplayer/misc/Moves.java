/*
 * A Gson-mapped move record. It holds nullable Integer fields under the keys i, j, k, l, n, o, p,
 * q and r, a primitive int under c, a string under lc, plus user, zone, winner, sk and an untyped
 * t. The accessors are named after the JSON keys. makeCopy yields a separate object, and there are
 * two debug string forms that differ only in their opening text.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Moves {

    /**
     * Status sentinel -2, distinct from Bid's not-bidding value of -1.
     */
    public static final int STATUS_LAST_HAND_COMPLETE = -2;
    /**
     * This status is a String rather than an int, so comparisons against it need equals, not ==.
     */
    public static final String STATUS_SERVER_MAKING_TURN = "-";

    /**
     * A primitive int, so a message without key c leaves it at 0, and it can never be null, unlike
     * the Integer slots.
     */
    @SerializedName("c")
    private int card13;
    /**
     * Field names do not follow key order: keys i to r hold card1 to card9, while card13 sits
     * under c and card14 under lc.
     */
    @SerializedName("i")
    private Integer card1;
    @SerializedName("j")
    private Integer card2;
    @SerializedName("k")
    private Integer card3;
    @SerializedName("l")
    private Integer card4;
    @SerializedName("lc")
    private String card14;
    @SerializedName("n")
    private Integer card5;
    @SerializedName("o")
    private Integer card6;
    @SerializedName("p")
    private Integer card7;
    @SerializedName("q")
    private Integer card8;
    @SerializedName("r")
    private Integer card9;
    @SerializedName("sk")
    private String sk;
    /**
     * Typed as Object so Gson accepts any JSON value under key t; a JSON number arrives as a
     * Double.
     */
    @SerializedName("t")
    private Object t;
    @SerializedName("u")
    private String userId;
    @SerializedName("w")
    private String winner;
    @SerializedName("z")
    private String zone;

    public int getC() {
        return this.card13;
    }

    public Integer getI() {
        return this.card1;
    }

    public Integer getJ() {
        return this.card2;
    }

    public Integer getK() {
        return this.card3;
    }

    public Integer getL() {
        return this.card4;
    }

    public String getLc() {
        return this.card14;
    }

    public Integer getN() {
        return this.card5;
    }

    public Integer getO() {
        return this.card6;
    }

    public Integer getP() {
        return this.card7;
    }

    public Integer getQ() {
        return this.card8;
    }

    public Integer getR() {
        return this.card9;
    }

    public String getSk() {
        return this.sk;
    }

    public Object getT() {
        return this.t;
    }

    public String getU() {
        return this.userId;
    }

    public String getW() {
        return this.winner;
    }

    public String getZ() {
        return this.zone;
    }

    /**
     * Copies every field. t is shared by reference; the others are primitives or immutable types.
     */
    public Moves makeCopy() {
        Moves moves = new Moves();
        moves.card13 = this.card13;
        moves.card1 = this.card1;
        moves.card2 = this.card2;
        moves.card3 = this.card3;
        moves.card4 = this.card4;
        moves.card14 = this.card14;
        moves.card5 = this.card5;
        moves.card6 = this.card6;
        moves.card7 = this.card7;
        moves.card8 = this.card8;
        moves.card9 = this.card9;
        moves.sk = this.sk;
        moves.t = this.t;
        moves.userId = this.userId;
        moves.winner = this.winner;
        moves.zone = this.zone;
        return moves;
    }

    public void setC(int i) {
        this.card13 = i;
    }

    public void setI(Integer num) {
        this.card1 = num;
    }

    public void setJ(Integer num) {
        this.card2 = num;
    }

    public void setK(Integer num) {
        this.card3 = num;
    }

    public void setL(Integer num) {
        this.card4 = num;
    }

    public void setLc(String str) {
        this.card14 = str;
    }

    public void setN(Integer num) {
        this.card5 = num;
    }

    public void setO(Integer num) {
        this.card6 = num;
    }

    public void setP(Integer num) {
        this.card7 = num;
    }

    public void setQ(Integer num) {
        this.card8 = num;
    }

    public void setR(Integer num) {
        this.card9 = num;
    }

    public void setSk(String str) {
        this.sk = str;
    }

    public void setT(Object obj) {
        this.t = obj;
    }

    public void setU(String str) {
        this.userId = str;
    }

    public void setW(String str) {
        this.winner = str;
    }

    public void setZ(String str) {
        this.zone = str;
    }

    public String toGsonString() {
        // Builds a new Gson instance per call, writes keys such as "lc" and "u", and omits null
        // fields by default.
        return new Gson().toJson(this);
    }

    public String toString() {
        // toString and toString1 print the same fields in the same order; only the opening text,
        // "Moves: {" against "Moves{", differs.
        return "Moves: {lc='" + this.card14 + "', u='" + this.userId + "', z='" + this.zone + "', c=" + this.card13 + ", i=" + this.card1 + ", j=" + this.card2 + ", k=" + this.card3 + ", l=" + this.card4 + ", n=" + this.card5 + ", o=" + this.card6 + ", p=" + this.card7 + ", q=" + this.card8 + ", w='" + this.winner + "', t=" + this.t + ", sk='" + this.sk + "', r=" + this.card9 + "}";
    }

    public String toString1() {
        return "Moves{lc='" + this.card14 + "', u='" + this.userId + "', z='" + this.zone + "', c=" + this.card13 + ", i=" + this.card1 + ", j=" + this.card2 + ", k=" + this.card3 + ", l=" + this.card4 + ", n=" + this.card5 + ", o=" + this.card6 + ", p=" + this.card7 + ", q=" + this.card8 + ", w='" + this.winner + "', t=" + this.t + ", sk='" + this.sk + "', r=" + this.card9 + '}';
    }
}
