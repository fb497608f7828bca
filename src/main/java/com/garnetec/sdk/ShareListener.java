/*
 * Callback that receives whether sharing happened and a channel name string.
 */
package com.garnetec.sdk;

public interface ShareListener {
    void shared(boolean isShared, String shareChannel);
}
