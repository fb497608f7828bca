/*
 * Stores one offer's values in 20 properties, 7 of type int and 13 of type RewardData. Each
 * property is read and written through a plain getter and setter pair that share its number. No
 * method reads, checks or combines any other slot, so the fields are the only shared state and
 * calls may come in any order. Each setter overwrites whatever the last setter call or direct
 * field write stored. Neither equals nor hashCode is overridden, so two records compare by
 * identity even when they hold the same values.
 */
package com.garnetec.sdk;

/**
 * Mutable holder for one offer's values. Nothing is validated or required: int slots stay 0 and
 * RewardData slots stay null until their setter runs, so callers must handle a null from any
 * RewardData getter. Property aN (getAN/setAN) is the value stored at H/{uid}/aN.
 */
public class OfferRecord {
    /**
     * Fields are package-private, so other classes in com.garnetec.sdk can read and write them
     * directly, bypassing the accessors below.
     */
    int intSlot1;
    /**
     * Fields and accessors are declared in text-sorted order (1, 10, 11 … 19, 2, 20, 3, 4 … 9),
     * not numeric order, so slot 2 appears after slot 19. Each slot number matches exactly one
     * getter and one setter of the same number.
     */
    RewardData objSlot10;
    int intSlot11;
    int intSlot12;
    int intSlot13;
    int intSlot14;
    int intSlot15;
    RewardData objSlot16;
    RewardData objSlot17;
    RewardData objSlot18;
    RewardData objSlot19;
    RewardData objSlot2;
    RewardData objSlot20;
    RewardData objSlot3;
    /**
     * Besides slot 1 and slots 11 through 15, this is the only int slot. Its default of 0 cannot
     * be told apart from an explicit setA4(0).
     */
    int intSlot4;
    RewardData objSlot5;
    RewardData objSlot6;
    RewardData objSlot7;
    RewardData objSlot8;
    RewardData objSlot9;

    /**
     * Returns 0 both when the slot was never set and when it was set to 0, because an int field
     * has no unset marker.
     */
    public int getA1() {
        return this.intSlot1;
    }

    /**
     * Returns the same object that setA10 or a direct field write stored, not a copy. A change
     * made to that RewardData through one reference is therefore seen through the other.
     */
    public RewardData getA10() {
        return this.objSlot10;
    }

    public int getA11() {
        return this.intSlot11;
    }

    public int getA12() {
        return this.intSlot12;
    }

    public int getA13() {
        return this.intSlot13;
    }

    public int getA14() {
        return this.intSlot14;
    }

    public int getA15() {
        return this.intSlot15;
    }

    public RewardData getA16() {
        return this.objSlot16;
    }

    public RewardData getA17() {
        return this.objSlot17;
    }

    public RewardData getA18() {
        return this.objSlot18;
    }

    public RewardData getA19() {
        return this.objSlot19;
    }

    public RewardData getA2() {
        return this.objSlot2;
    }

    public RewardData getA20() {
        return this.objSlot20;
    }

    public RewardData getA3() {
        return this.objSlot3;
    }

    public int getA4() {
        return this.intSlot4;
    }

    public RewardData getA5() {
        return this.objSlot5;
    }

    public RewardData getA6() {
        return this.objSlot6;
    }

    public RewardData getA7() {
        return this.objSlot7;
    }

    public RewardData getA8() {
        return this.objSlot8;
    }

    public RewardData getA9() {
        return this.objSlot9;
    }

    /**
     * Stores the value with no range check. Negative numbers and Integer.MIN_VALUE are kept
     * exactly as given.
     */
    public void setA1(int i) {
        this.intSlot1 = i;
    }

    /**
     * Accepts null, which returns the slot to its never-set state. After that, getA10 returns
     * null.
     */
    public void setA10(RewardData rewardData) {
        this.objSlot10 = rewardData;
    }

    public void setA11(int i) {
        this.intSlot11 = i;
    }

    public void setA12(int i) {
        this.intSlot12 = i;
    }

    public void setA13(int i) {
        this.intSlot13 = i;
    }

    public void setA14(int i) {
        this.intSlot14 = i;
    }

    public void setA15(int i) {
        this.intSlot15 = i;
    }

    public void setA16(RewardData rewardData) {
        this.objSlot16 = rewardData;
    }

    public void setA17(RewardData rewardData) {
        this.objSlot17 = rewardData;
    }

    public void setA18(RewardData rewardData) {
        this.objSlot18 = rewardData;
    }

    public void setA19(RewardData rewardData) {
        this.objSlot19 = rewardData;
    }

    public void setA2(RewardData rewardData) {
        this.objSlot2 = rewardData;
    }

    public void setA20(RewardData rewardData) {
        this.objSlot20 = rewardData;
    }

    public void setA3(RewardData rewardData) {
        this.objSlot3 = rewardData;
    }

    public void setA4(int i) {
        this.intSlot4 = i;
    }

    public void setA5(RewardData rewardData) {
        this.objSlot5 = rewardData;
    }

    public void setA6(RewardData rewardData) {
        this.objSlot6 = rewardData;
    }

    public void setA7(RewardData rewardData) {
        this.objSlot7 = rewardData;
    }

    public void setA8(RewardData rewardData) {
        this.objSlot8 = rewardData;
    }

    public void setA9(RewardData rewardData) {
        this.objSlot9 = rewardData;
    }
}
