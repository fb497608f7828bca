package com.garnetec.sdk;

/**
 * Progress record written to H/{uid}/a{id}: c is the step count reached.
 */
public class AchievementProgress {
    public int c;
}
