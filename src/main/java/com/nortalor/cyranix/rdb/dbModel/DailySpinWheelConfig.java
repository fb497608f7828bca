/*
 * Carries the daily spin wheel configuration, mapped to JSON keys through Gson annotations: a
 * string-to-int map, several int arrays, a video count and a reset time, each reached through its
 * getter and setter.
 */
package com.nortalor.cyranix.rdb.dbModel;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Keep stops code shrinking from removing or renaming this class and its members, since Gson finds
 * them by reflection.
 */
@Keep
public class DailySpinWheelConfig {

    /**
     * Each SerializedName string differs from its Java field name; keep those strings unchanged when
     * renaming a field.
     */
    @SerializedName("f")
    @Expose
    private Map<String, Integer> friendBonusMap;

    /**
     * Expose only takes effect when the Gson instance excludes unannotated fields; a key absent
     * from the JSON leaves the array null.
     */
    @SerializedName(value = "dwval")
    @Expose
    private int[] dailySpinWheelValues;

    @SerializedName(value = "swval")
    @Expose
    private int[] freeSpinWheelValues;

    @SerializedName(value = "di")
    @Expose
    private int[] dailySpinBonusIndexValue;

    @SerializedName(value = "si")
    @Expose
    private int[] luckyBoxBonusIndexValue;

    /**
     * A missing key leaves an int field at 0.
     */
    @SerializedName("nv")
    @Expose
    private int availableVideoCount;

    @SerializedName("t")
    @Expose
    private int spinResetTime;

    @SerializedName("s")
    @Expose
    private int[] streakValue;

    /**
     * Gson uses this no-argument constructor to create the object before it sets fields from the
     * JSON.
     */
    public DailySpinWheelConfig() {
    }

    public int getAvailableVideoCount() {
        return availableVideoCount;
    }

    /**
     * Array getters return the stored array itself, not a copy, so writing into it changes this
     * config for everyone holding it.
     */
    public int[] getDailySpinBonusIndexValue() {
        return dailySpinBonusIndexValue;
    }

    public int[] getDailySpinWheelValues() {
        return dailySpinWheelValues;
    }

    public int[] getFreeSpinWheelValues() {
        return freeSpinWheelValues;
    }

    public Map<String, Integer> getFriendBonusMap() {
        return friendBonusMap;
    }

    public int[] getLuckyBoxBonusIndexValue() {
        return luckyBoxBonusIndexValue;
    }

    public int getSpinResetTime() {
        return spinResetTime;
    }

    public int[] getStreakValue() {
        return streakValue;
    }

    public void setAvailableVideoCount(int availableVideoCount) {
        this.availableVideoCount = availableVideoCount;
    }

    public void setDailySpinBonusIndexValue(int[] dailySpinBonusIndexValue) {
        this.dailySpinBonusIndexValue = dailySpinBonusIndexValue;
    }

    public void setDailySpinWheelValues(int[] dailySpinWheelValues) {
        this.dailySpinWheelValues = dailySpinWheelValues;
    }

    public void setFreeSpinWheelValues(int[] freeSpinWheelValues) {
        this.freeSpinWheelValues = freeSpinWheelValues;
    }

    public void setFriendBonusMap(Map<String, Integer> friendBonusMap) {
        this.friendBonusMap = friendBonusMap;
    }

    public void setLuckyBoxBonusIndexValue(int[] luckyBoxBonusIndexValue) {
        this.luckyBoxBonusIndexValue = luckyBoxBonusIndexValue;
    }

    public void setSpinResetTime(int spinResetTime) {
        this.spinResetTime = spinResetTime;
    }

    public void setStreakValue(int[] streakValue) {
        this.streakValue = streakValue;
    }
}
