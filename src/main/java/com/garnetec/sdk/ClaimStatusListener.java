/*
 * Callback that receives an eligibility flag and a coin count after a claim.
 */
package com.garnetec.sdk;

public interface ClaimStatusListener {
    void claimStatus(boolean isEligible, int coins);
}
