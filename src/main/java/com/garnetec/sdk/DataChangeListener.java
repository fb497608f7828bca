/*
 * Single-method callback signalling that some data has changed.
 */
package com.garnetec.sdk;

public interface DataChangeListener {
    void dataChanged();
}
