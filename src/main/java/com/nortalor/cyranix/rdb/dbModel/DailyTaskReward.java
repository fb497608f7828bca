/*
 * One reward as public fields; the tier constants number 1 to 3, and the 1/0 pairs are named for
 * isUnlocked and isClaimed, which are longs rather than booleans.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class DailyTaskReward
{


    public static final int REWARD_BASIC = 1;
    public static final int REWARD_STANDARD = 2;
    public static final int REWARD_PREMIUM = 3;

    public static final int UNLOCKED = 1;
    public static final int LOCKED = 0;

    public static final int CLAIMED = 1;
    public static final int UNCLAIMED = 0;

    public long isClaimed;
    public long isUnlocked;
    public long requiredPoints;
    public long rewardQuantity;
    public String rewardType;

    public DailyTaskReward() {
    }


}
