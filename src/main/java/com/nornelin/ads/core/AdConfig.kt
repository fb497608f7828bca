package com.nornelin.ads.core

/**
 * isPremiumUser takes part in equals and hashCode, and lambdas compare by reference.
 */
data class AdConfig(
    val bannerAdUnitId: String,
    val rectangleBannerAdUnitId: String? = null,
    val interstitialAdUnitId: String,
    val rewardedAdUnitId: String? = null,
    val rewardedInterstitialAdUnitId: String? = null,
    /** @see [nativeAdUnitIds] for a setup with up to [AdConfig.MAX_NATIVE_AD_UNITS] units. */
    val nativeAdUnitId: String? = null,
    /** Additional native unit ids. Combined with [nativeAdUnitId] when both are set; max [AdConfig.Companion.MAX_NATIVE_AD_UNITS] total. */
    val nativeAdUnitIds: List<String> = emptyList(),
    val appOpenAdUnitId: String? = null,
    val cacheMaxAgeMs: Long = 14_400_000L,
    /** Whether an interstitial ad is preloaded. */
    val preloadInterstitial: Boolean = true,
    /** Whether a rewarded ad is preloaded. */
    val preloadRewarded: Boolean = true,
    /** Whether a rewarded interstitial ad is preloaded. */
    val preloadRewardedInterstitial: Boolean = true,
    /** Optional banner refresh interval in seconds; must be at least 15 when set. */
    val bannerRefreshSeconds: Int? = null,
    /**
     * Whether an app-open ad may be shown when the app returns to the foreground.
     */
    val showAppOpenOnWarmStart: Boolean = true,
    /**
     * If > 0, the initial app-open for the first N cold starts is suppressed.
     * Use -1 to never auto-show on cold start.
     */
    val appOpenColdStartSkipCount: Int = 0,
    /**
     * Minimum number of seconds the app must have been in the background before
     * a warm-start resume is eligible for an app-open ad.
     *
     * Default is 0 (disabled).
     */
    val minBackgroundSecsForAppOpen: Int = 0,
    /**
     * Minimum seconds between non-rewarding ads.
     *
     * Default is 0 (disabled).
     */
    val minSecsBetweenNonRewardingAds: Int = 0,
    /**
     * Minimum seconds that must have elapsed since a *rewarded* ad was last shown
     * before showing another non-rewarding ad.
     *
     * Defaults to 0 (disabled).
     */
    val minSecsAfterRewardedAd: Int = 0,
    /** Optional test device ids. */
    val testDeviceIds: List<String> = emptyList(),
    /**
     * Optional consent debug geography for testing. Null = no debug override.
     */
    val consentDebugGeography: Int? = null,
    /**
     * Reports whether the current user is premium. Defaults to `{ false }`.
     */
    val isPremiumUser: () -> Boolean = { false },
) {
    /** Trimmed, de-duplicated union of [nativeAdUnitId] and [nativeAdUnitIds]. */
    internal val resolvedNativeAdUnitIds: List<String> =
        buildList {
            // A blank nativeAdUnitId is dropped silently, while blank entries in nativeAdUnitIds
            // are rejected in init.
            nativeAdUnitId?.trim()?.takeIf { it.isNotEmpty() }?.let { add(it) }
            // toSet keeps first-seen order, so nativeAdUnitId "a" with nativeAdUnitIds ["a", "b"]
            // resolves to ["a", "b"].
            for (s in nativeAdUnitIds) add(s.trim())
        }.toSet().toList()

    // This block must stay below resolvedNativeAdUnitIds, which is initialized in declaration
    // order and is read here.
    init {
        // This counts the raw list before duplicates are removed, so five entries fail even if
        // some repeat.
        require(nativeAdUnitIds.size <= MAX_NATIVE_AD_UNITS) {
            "nativeAdUnitIds supports at most $MAX_NATIVE_AD_UNITS units (got ${nativeAdUnitIds.size})"
        }
        require(nativeAdUnitIds.none { it.isBlank() }) {
            "nativeAdUnitIds must not contain blank ids"
        }
        // This counts the combined distinct ids: one nativeAdUnitId plus four other distinct ids
        // gives five, which fails.
        require(resolvedNativeAdUnitIds.size <= MAX_NATIVE_AD_UNITS) {
            "At most $MAX_NATIVE_AD_UNITS native ad units are supported (got ${resolvedNativeAdUnitIds.size}). " +
                "Combine nativeAdUnitId and nativeAdUnitIds without exceeding the limit."
        }
        bannerRefreshSeconds?.let { require(it >= 15) { "bannerRefreshSeconds must be >= 15" } }
        // -1 is the only negative value accepted.
        require(appOpenColdStartSkipCount >= -1) {
            "appOpenColdStartSkipCount must be -1 (never) or >= 0"
        }
        require(minBackgroundSecsForAppOpen >= 0) {
            "minBackgroundSecsForAppOpen must be >= 0 (0 disables the minimum)"
        }
    }

    companion object {
        const val MAX_NATIVE_AD_UNITS = 4
    }
}
