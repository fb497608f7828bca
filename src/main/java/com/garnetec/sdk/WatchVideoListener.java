/*
 * Callback that receives an int status and a WatchVideoData payload.
 */
package com.garnetec.sdk;

public interface WatchVideoListener {
    void watchVideoEvent(int status, WatchVideoData data);
}
