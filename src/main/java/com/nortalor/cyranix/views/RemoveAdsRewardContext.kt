package com.nortalor.cyranix.views

/**
 * MainActivity.removeAdsCallback as RemoveAdsAdCallback and RewardAndBuddyFunction see it: the
 * activity whose remove-ads reward is being watched.
 */
open class RemoveAdsRewardContext(@JvmField val activity: MainActivity)
