/*
 * A Gson-mapped bid record whose fields use one- or two-letter JSON keys. The getters and setters
 * are named after those keys, not after the fields. makeCopy produces a separate Bid for
 * independent changes, toGsonString gives its JSON form, and toString gives debug text labelled by
 * key.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class Bid {

    /**
     * Sentinel status value for a player who is not bidding at the moment.
     */
    public static final int STATUS_NOT_BIDDING_NOW = -1;

    // Tells clients to show scoreboard view to the user
    public static final int MODE_SHOW_SCOREBOARD = 1;

    @SerializedName("d")
    private Deck pendingDeal;
    @SerializedName("m")
    private Integer homePropertyId;

    @SerializedName("s")
    private Integer score;

    @SerializedName("sk")
    private String sk;

    @SerializedName("t")
    private Object t;

    @SerializedName("u")
    private String userId;

    @SerializedName("z")
    private String seatZone;



    public Deck getD() {
        return pendingDeal;
    }

    public Integer getM() {
        return homePropertyId;
    }

    public Integer getS() {
        return score;
    }

    public String getSk() {
        return sk;
    }

    public Object getT() {
        return t;
    }

    public String getU() {
        return userId;
    }


    public String getZ() {
        return seatZone;
    }

    /**
     * The deck is duplicated through its own makeCopy, and a null deck stays null. t is assigned
     * by reference, so a mutable object in t is shared by both bids; the Integer and String fields
     * are immutable.
     */
    public Bid makeCopy() {
        Bid bid = new Bid();
        bid.pendingDeal = this.pendingDeal == null ? null : pendingDeal.makeCopy();
        bid.homePropertyId = this.homePropertyId;
        bid.score = this.score;
        bid.sk = this.sk;
        bid.t = this.t;
        bid.userId = this.userId;
        bid.seatZone = this.seatZone;
        return bid;
    }

    public void setD(Deck deck) {
        this.pendingDeal = deck;
    }

    public void setM(Integer num) {
        this.homePropertyId = num;
    }

    public void setS(Integer num) {
        this.score = num;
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

    public void setZ(String str) {
        this.seatZone = str;
    }

    public String toGsonString() {
        // A new Gson instance is built on each call. The output uses the SerializedName keys, such
        // as "u" for userId, and Gson's defaults leave out null fields.
        return new Gson().toJson(this);
    }

    public String toString() {
        // Labels follow the JSON keys, not the field names.
        return "Bid{t=" + this.t + ", u='" + this.userId + "', d=" + this.pendingDeal + ", s=" + this.score + ", z='" + this.seatZone + "', sk='" + this.sk + "', m=" + this.homePropertyId + '}';
    }
}
