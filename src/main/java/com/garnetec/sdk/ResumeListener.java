/*
 * A single callback, resumed, that takes no arguments and returns nothing.
 */
package com.garnetec.sdk;

public interface ResumeListener {
    void resumed();
}
