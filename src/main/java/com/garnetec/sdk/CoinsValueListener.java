package com.garnetec.sdk;

public interface CoinsValueListener {
    /**
     * Receives coin text for display; OfferWallFragment2 ignores null.
     */
    void value(String coin);
}
