package com.garnetec.sdk;

public interface CoinsClaimedCallback {
    /** Receives the coins of a successful claim. */
    void onCoinsClaimed(long coinsWithMultiplier);
}
