/*
 * Accepts a RemainingTimeListener; OfferWallFragment passes it null in onDestroy.
 */
package com.garnetec.sdk;

public interface RemainingTimeTrigger {
    void trigger(RemainingTimeListener remainingTimeListener);
}
