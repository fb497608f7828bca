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

    /** The lobby's names: day of the bonus streak (1-based), wall claimed, bonus video watched, spun. */
    public int getDay() { return streak; }
    public boolean getG() { return rewardClaimed; }
    public boolean getI() { return videoWatched; }
    public boolean getF() { return spinAvailable; }
}
