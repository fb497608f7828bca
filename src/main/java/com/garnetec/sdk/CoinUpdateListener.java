/*
 * Hook asked to deliver the current coin text to a CoinsValueListener.
 */
package com.garnetec.sdk;

public interface CoinUpdateListener {
    void onUpdateCoins(CoinsValueListener coinsValueListener);
}
