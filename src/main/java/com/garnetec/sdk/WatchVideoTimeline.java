/*
 * No-argument callback; OfferWallFragment stores one and passes it to AchievementAdapter.
 */
package com.garnetec.sdk;

public interface WatchVideoTimeline {
    void watchTimeline();
}
