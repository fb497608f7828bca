/*
 * Interface with no methods, used as the data argument of WatchVideoListener.
 */
package com.garnetec.sdk;

public interface WatchVideoData {
}
