/*
 * Gson-mapped player flags: skip under key k and status under key s. The accessor pairs getK/setK
 * and getSKIP/setSKIP both read and write the skip field, and getS and getSTATUS both read status.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.google.gson.annotations.SerializedName;

public class Player {

    @SerializedName("k")
    private int skip;
    @SerializedName("s")
    private int status;

    public int getK() {
        return skip;
    }

    public int getS() {
        return status;
    }

    public int getSKIP() {
        return this.skip;
    }

    public int getSTATUS() {
        return this.status;
    }

    public void setK(int k) {
        this.skip = k;
    }

    public void setS(int s) {
        this.status = s;
    }

    public void setSKIP(int skip) {
        this.skip = skip;
    }

    public void setSTATUS(int status) {
        this.status = status;
    }
}
