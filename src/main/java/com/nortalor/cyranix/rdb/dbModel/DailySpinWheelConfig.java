package com.nortalor.cyranix.rdb.dbModel;

import androidx.annotation.Keep;

import gj.ConsentKickRetryTask;
import gj.FieldKey;

import java.util.Map;

@Keep
public class DailySpinWheelConfig {

    /**
     * Each FieldKey string differs from its Java field name; keep those strings unchanged when
     * renaming a field.
     */
    @FieldKey("f")
    @ConsentKickRetryTask
    private Map<String, Integer> friendBonusMap;

    /**
     * The arrays and the map stay null until set, and the int fields read as 0.
     */
    @FieldKey(value = "dwval")
    @ConsentKickRetryTask
    private int[] dailySpinWheelValues;

    @FieldKey(value = "swval")
    @ConsentKickRetryTask
    private int[] freeSpinWheelValues;

    @FieldKey(value = "di")
    @ConsentKickRetryTask
    private int[] dailySpinBonusIndexValue;

    @FieldKey(value = "si")
    @ConsentKickRetryTask
    private int[] luckyBoxBonusIndexValue;

    @FieldKey("nv")
    @ConsentKickRetryTask
    private int availableVideoCount;

    @FieldKey("t")
    @ConsentKickRetryTask
    private int spinResetTime;

    @FieldKey("s")
    @ConsentKickRetryTask
    private int[] streakValue;

    public DailySpinWheelConfig() {
    }

    public int getAvailableVideoCount() {
        return availableVideoCount;
    }

    /**
     * Array getters return the stored array itself, so writing an element changes this config.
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
