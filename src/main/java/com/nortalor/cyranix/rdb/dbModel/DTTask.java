/*
 * One daily task as public fields with a nested DTSubAction; the 1/0 constant pairs are named for
 * the unlocked and claimed fields, which are both longs.
 */
package com.nortalor.cyranix.rdb.dbModel;

public class DTTask
{
    public static final int UNLOCKED = 1;
    public static final int LOCKED = 0;

    public static final int CLAIMED = 1;
    public static final int UNCLAIMED = 0;


    public long action;
    public long claimed;
    public long count;
    public long completedTimes;
    public String key;
    public long points;
    public DTSubAction subAction;
    public long unlocked;


    public DTTask() {
    }
}
