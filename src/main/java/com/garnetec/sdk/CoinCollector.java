package com.garnetec.sdk;

/**
 * Host of the offer-wall pages: flies coins from a claimed row and refreshes the coin count.
 */
public interface CoinCollector {
    /** points is the [x, y] window position of the row's coin icon, size its height in pixels. */
    void points(int[] points, int size);

    /** Called after a claim succeeds. */
    void claimed();
}
