/*
 * A one-method interface that takes an int and returns nothing, so a lambda can implement it.
 */
package com.garnetec.sdk;

public interface StatusCallback {
    void status(int i);
}
