/*
 * Takes an achievement id and a listener; OfferWallFragment implements it to start claims.
 */
package com.garnetec.sdk;

public interface ResponseCodeListener {
    void responseCode(int achievementId, ClaimStatusListener claimStatusListener);
}
