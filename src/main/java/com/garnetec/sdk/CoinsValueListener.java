package com.garnetec.sdk;

public interface CoinsValueListener {
    /**
     * Receives coin text for display; FragmentOfferWall ignores null.
     */
    void value(String coin);
}
