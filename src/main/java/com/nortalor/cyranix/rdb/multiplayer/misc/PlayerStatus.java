/*
 * A Gson-mapped player status record with device, error code, location, ready flag, timestamp,
 * winner and game-completed fields under short keys, plus an id with no SerializedName, which Gson
 * maps under its field name. getGc never returns null: a missing value is reported to Crashlytics
 * and read as 0.
 */
package com.nortalor.cyranix.rdb.multiplayer.misc;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PlayerStatus {

    /**
     * Error code constants to compare with getE: 101 for an inactive bet room, and negative values
     * for a coin shortage of this player or of another player.
     */
    public static final int ERROR_CODE_BET_ROOM_NOT_ACTIVE = 101;

    public static final int ERROR_CODE_NOT_ENOUGH_COINS = -1;

    public static final int ERROR_CODE_NOT_ENOUGH_COINS_OTHER_PLAYER = -3;

    @SerializedName("d")
    private String deviceId;

    @SerializedName("e")
    private Integer errorCode;

    @SerializedName("l")
    private String location;

    /**
     * Starts false, so the flag stays false when key m is absent from the parsed JSON.
     */
    @SerializedName("m")
    private boolean ready = false;

    @SerializedName("s")
    private long timestamp;

    @SerializedName("w")
    private String winner;

    @SerializedName("gc")
    private Integer gameCompleted;

    /**
     * No SerializedName, so Gson reads and writes it under the key id.
     */
    private String id = null;

    public String getD() {
        return this.deviceId;
    }

    public Integer getE() {
        return this.errorCode;
    }

    public Integer getGc() {
        Integer i = this.gameCompleted;
        if (i == null) {
            // Report the unexpected state and fall back to 0
            try {
                // Logs the whole object as JSON before recording the exception, so the report
                // shows every field next to the null.
                FirebaseCrashlytics.getInstance().log("PS: " + new Gson().toJson(this, PlayerStatus.class));
                FirebaseCrashlytics.getInstance().recordException(new NullPointerException("PlayerStatus.gc is null. Must be 0 or 1"));
            } catch (Exception e) {
            }
            // Any failure while reporting is swallowed, so a caller always gets 0 here, never an
            // exception.
            return 0;
        }
        return this.gameCompleted;
    }

    public String getId() {
        return this.id;
    }

    public String getL() {
        return this.location;
    }

    public long getS() {
        return this.timestamp;
    }

    public String getW() {
        return this.winner;
    }

    public boolean isM() {
        return this.ready;
    }

    public void setD(String str) {
        this.deviceId = str;
    }

    public void setE(Integer num) {
        this.errorCode = num;
    }

    public void setGc(Integer num) {
        this.gameCompleted = num;
    }

    public void setId(String str) {
        this.id = str;
    }

    public void setL(String str) {
        this.location = str;
    }

    public void setM(boolean z) {
        this.ready = z;
    }

    public void setS(long j) {
        this.timestamp = j;
    }

    public void setW(String str) {
        this.winner = str;
    }
}
