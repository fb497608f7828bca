/*
 * Callback that receives a claim flag and a remaining-time string.
 */
package com.garnetec.sdk;

public interface RemainingTimeListener {
    void remainingTime(boolean isClaim, String time);
}
