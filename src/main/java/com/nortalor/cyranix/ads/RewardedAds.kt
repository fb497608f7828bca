/*
 * Holds only a log tag constant for rewarded ads.
 */
package com.nortalor.cyranix.ads

object RewardedAds {
    const val TAG = "RewardedAds"
}
