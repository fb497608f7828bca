/*
 * Mutable holder for a coins array, a time and var; until they are set, coins is null, time is 0
 * and var is 0.
 */
package com.nortalor.cyranix.ads;

public class RewardTimelineData {
    int[] coins;
    int time;
    int var = 0;

    public int[] getCoins() {
        return coins;
    }

    public int getTime() {
        return time;
    }

    public int getVar() {
        return var;
    }

    public void setCoins(int[] coins) {
        this.coins = coins;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setVar(int var) {
        this.var = var;
    }
}
