package app.tracking

/**
 * Full-screen ad state shared by every format: whether one is on screen and when the last ones closed.
 */
object AdDisplayState {
    /** A full-screen ad is on screen. */
    @Volatile var showing = false

    /** The last non-rewarding ad (interstitial or app-open) was dismissed at this time. */
    @Volatile var lastDismissedAt = 0L

    /** The last rewarded ad was dismissed at this time. */
    @Volatile var lastShownMillis = 0L

    /** The last interstitial shown in a rewarded ad's place was dismissed at this time. */
    @Volatile var lastFallbackDismissedAt = 0L

    /**
     * Whether a non-rewarding ad may show now: none is on screen, at least [minSecsBetweenNonRewardingAds]
     * have passed since the last one and at least [minSecsAfterRewardedAd] since the last rewarded one.
     * A limit of 0 or less is off.
     */
    fun canShow(minSecsBetweenNonRewardingAds: Int, minSecsAfterRewardedAd: Int): Boolean {
        if (showing) return false
        val now = System.currentTimeMillis()
        if (minSecsBetweenNonRewardingAds > 0 && now - lastDismissedAt < minSecsBetweenNonRewardingAds * 1000L) return false
        val lastRewarded = maxOf(lastShownMillis, lastFallbackDismissedAt)
        return minSecsAfterRewardedAd <= 0 || now - lastRewarded >= minSecsAfterRewardedAd * 1000L
    }
}
