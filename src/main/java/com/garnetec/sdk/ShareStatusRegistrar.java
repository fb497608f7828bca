/*
 * Hook for registering a ShareListener that receives share status.
 */
package com.garnetec.sdk;

public interface ShareStatusRegistrar {
    void registerShareStatus(ShareListener shareStatus);

}
