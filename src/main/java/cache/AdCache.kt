/*
 * Holds at most one ad in each of three full-screen slots and expires them lazily: a peek clears a
 * slot older than maxAgeMs and returns null. The rewarded slots are timed by their setters, and
 * the interstitial by its wrapper's load time.
 */
package cache

import adcache.InterstitialAdWrapper
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd

/**
 * One loaded ad per full-screen format. An ad older than [maxAgeMs] is dropped when it is read.
 */
class AdCache(private val maxAgeMs: Long) {
    /** The interstitial slot. */
    @Volatile var entry: InterstitialAdWrapper? = null

    @Volatile private var rewardedAt = 0L
    @Volatile var rewardedAd: RewardedAd? = null
        set(value) {
            field = value
            // Any assignment restamps the time, so storing the same ad again restarts its age.
            rewardedAt = System.currentTimeMillis()
        }

    @Volatile private var rewardedInterstitialAt = 0L
    /** The rewarded interstitial slot. */
    @Volatile var ad: RewardedInterstitialAd? = null
        set(value) {
            field = value
            rewardedInterstitialAt = System.currentTimeMillis()
        }

    /**
     * Age must strictly exceed the limit. With maxAgeMs 3600000, an ad exactly an hour old is
     * still returned.
     */
    private fun expired(storedAt: Long) = System.currentTimeMillis() - storedAt > maxAgeMs

    fun peekInterstitial(): InterstitialAd? {
        val wrapper = entry ?: return null
        if (expired(wrapper.loadedAt)) {
            entry = null
            return null
        }
        return wrapper.ad
    }

    fun peekRewarded(): RewardedAd? {
        if (rewardedAd != null && expired(rewardedAt)) rewardedAd = null
        return rewardedAd
    }

    fun peekRewardedInterstitial(): RewardedInterstitialAd? {
        if (ad != null && expired(rewardedInterstitialAt)) ad = null
        return ad
    }
}
