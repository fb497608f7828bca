package com.nortalor.cyranix.rdb.dailyspin;

/**
 * Plain public fields with no initializers, so counts start at 0 and flags at false.
 */
public class DailySpinStats {
    public int bestStreak, streak;
    public int freeSpins, totalSpins;
    public long lastSpinTime;
    public boolean spinAvailable;
    public boolean videoWatched;
    public int bonusCount;
    public boolean rewardClaimed;
    public boolean bonusClaimed;
    public boolean videoRewardPending;
}
