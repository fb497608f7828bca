/*
 * Three DailyTaskReward slots in fixed fields reward1 to reward3, plus the total earned points.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class DailyTaskRewardGroup
{

    public DailyTaskReward reward1;
    public DailyTaskReward reward2;
    public DailyTaskReward reward3;
    public long totalEarnedPoints;

    public DailyTaskRewardGroup() {
    }
}
