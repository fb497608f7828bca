/*
 * Bundles a day's task group, its reward group and an end timestamp as public fields.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class DailyTaskData {

    public DailyTaskGroup taskGroup;

    public DailyTaskRewardGroup  rewardGroup;

    public long endTimestamp;

    public DailyTaskData() {
    }

}
