/*
 * Holds tasks in a map keyed by string, along with start and end timestamps and a task count.
 */
package com.nortalor.cyranix.rdb.dbModel;

import java.util.Map;

public class DailyTaskGroup
{

    public long endTimestamp;
    public long startTimestamp;
    public long taskCount;
    public Map<String,DTTask> taskList;

    public DailyTaskGroup() {
    }
}
