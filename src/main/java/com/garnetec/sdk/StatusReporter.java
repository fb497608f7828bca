/*
 * A one-method interface that takes two ints plus a StatusCallback; nothing here fixes when that
 * callback runs.
 */
package com.garnetec.sdk;

public interface StatusReporter {
    void status(int i, int i2, StatusCallback statusCallback);
}
