package com.nornelin.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import app.tracking.AdDisplayState
import com.google.android.gms.ads.AdView
import com.nornelin.ads.banner.BannerAdManager
import com.nornelin.ads.core.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rewardedads.AdShowing
import rewardedads.LoadingInProgress

/** BswAds is one object per process, so every test shares the configuration below. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BswAdsTest {
    private lateinit var activity: Activity
    private val events = mutableListOf<String>()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Before
    fun setUp() {
        if (!BswAds.isReady()) {
            BswAds.init(
                RuntimeEnvironment.getApplication(),
                AdConfig(
                    bannerAdUnitId = "banner",
                    interstitialAdUnitId = "interstitial",
                    rewardedAdUnitId = "rewarded",
                    rewardedInterstitialAdUnitId = "rewarded-interstitial",
                    nativeAdUnitIds = listOf("drawer", "left", "right"),
                    appOpenAdUnitId = "app-open",
                    minSecsBetweenNonRewardingAds = 45,
                    minSecsAfterRewardedAd = 60,
                ),
            )
        }
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        idle()
        AdDisplayState.lastDismissedAt = 0L
        AdDisplayState.lastShownMillis = 0L
        AdDisplayState.lastFallbackDismissedAt = 0L
    }

    private fun tap() = BswAds.handleWatchAdTap(activity, { _, amount -> events += "reward $amount" }, { events += "dismissed" }, { events += "failed" })

    @Test
    fun initThenWatchAdTapDeliversRewardThenDismissal() {
        assertTrue(BswAds.isReady())
        assertEquals(3, BswAds.nativeAdManagers.size)
        assertEquals(AdShowing, tap())
        idle()
        assertEquals(listOf("reward 1", "dismissed"), events)
    }

    @Test
    fun watchAdTapFallsBackToRewardedInterstitialThenInterstitialThenWaitsForALoad() {
        // the rewarded ad, then in its place the rewarded interstitial, then the interstitial; then nothing is cached
        assertEquals(AdShowing, tap())
        assertEquals(AdShowing, tap())
        assertEquals(AdShowing, tap())
        assertEquals(LoadingInProgress, tap())
        idle()
        assertEquals(4, events.count { it == "reward 1" })
        assertEquals(4, events.count { it == "dismissed" })
    }

    @Test
    fun interstitialShowsThenWaitsOutTheGapBetweenNonRewardingAds() {
        BswAds.showInterstitial(activity) { events += "first closed" }
        assertTrue(events.isEmpty())
        idle()
        assertEquals(listOf("first closed"), events)

        // inside the 45 s gap the interstitial is skipped and the caller goes on at once
        BswAds.showInterstitial(activity) { events += "second skipped" }
        assertEquals(listOf("first closed", "second skipped"), events)
    }

    @Test
    fun interstitialWaitsOutTheGapAfterARewardedAd() {
        tap()
        idle()
        events.clear()
        BswAds.showInterstitial(activity) { events += "skipped" }
        assertEquals(listOf("skipped"), events)
    }

    @Test
    fun rewardedInterstitialDeliversRewardThenDismissal() {
        BswAds.showRewardedInterstitial(activity, { _, amount -> events += "reward $amount" }, { events += "dismissed" })
        idle()
        assertEquals(listOf("reward 1", "dismissed"), events)
    }

    @Test
    fun bannerLoadsIntoItsViewAtTheAdaptiveSize() {
        val adView: AdView = BswAds.bannerManager.createAdView(activity, 320)
        idle()
        assertEquals(1, adView.childCount)
        assertEquals(320, adView.adSize.width)
        BswAds.bannerManager.destroyAdView(adView)
        assertEquals(0, adView.childCount)
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun adaptiveBannerHeightFollowsWidthBandsWithinTheScreenCap() {
        // a 320 x 470 dp screen: the height cap is 15 % of 470, rounded to 71 dp, and never under 50 dp
        assertEquals(50, BannerAdManager.computeAdaptiveAdSize(activity, 320).height)
        assertEquals(68, BannerAdManager.computeAdaptiveAdSize(activity, 500).height)
        assertEquals(71, BannerAdManager.computeAdaptiveAdSize(activity, 728).height)
    }

    @Test
    fun appOpenAdShowsOnWarmStartUnlessSuppressed() {
        BswAds.appOpenManager!!.loadAd(activity)
        idle()
        BswAds.backgroundTimeMillis = System.currentTimeMillis() - 60_000L
        BswAds.suppressAppOpenAds("test")
        BswAds.onWarmStart(activity)
        idle()
        assertEquals(0L, AdDisplayState.lastDismissedAt)

        BswAds.releaseAppOpenAds("test")
        BswAds.showAppOpenAds = false
        BswAds.onWarmStart(activity)
        idle()
        assertEquals(0L, AdDisplayState.lastDismissedAt)

        BswAds.showAppOpenAds = true
        BswAds.onWarmStart(activity)
        idle()
        assertTrue(AdDisplayState.lastDismissedAt > 0L)
    }

    @Test
    fun privacyOptionsAreNotRequiredAndTheFormReturns() {
        assertFalse(BswAds.isPrivacyOptionsRequired())
        BswAds.showPrivacyOptionsForm(activity) { events += "closed" }
        idle()
        assertEquals(listOf("closed"), events)
    }

    @Test
    fun configRejectsInvalidSettingsAndMergesNativeIds() {
        fun invalid(make: () -> AdConfig) = runCatching(make).exceptionOrNull() is IllegalArgumentException
        assertTrue(invalid { AdConfig(bannerAdUnitId = "b", interstitialAdUnitId = "i", nativeAdUnitIds = listOf("1", "2", "3", "4", "5")) })
        assertTrue(invalid { AdConfig(bannerAdUnitId = "b", interstitialAdUnitId = "i", nativeAdUnitIds = listOf(" ")) })
        assertTrue(invalid { AdConfig(bannerAdUnitId = "b", interstitialAdUnitId = "i", nativeAdUnitId = "0", nativeAdUnitIds = listOf("1", "2", "3", "4")) })
        assertTrue(invalid { AdConfig(bannerAdUnitId = "b", interstitialAdUnitId = "i", bannerRefreshSeconds = 14) })
        assertTrue(invalid { AdConfig(bannerAdUnitId = "b", interstitialAdUnitId = "i", appOpenColdStartSkipCount = -2) })
        val merged = AdConfig(bannerAdUnitId = "b", interstitialAdUnitId = "i", nativeAdUnitId = " a ", nativeAdUnitIds = listOf("a", "b"))
        assertEquals(listOf("a", "b"), merged.resolvedNativeAdUnitIds)
    }
}
