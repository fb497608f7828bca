package com.nornelin.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.nornelin.ads.core.AdConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rewardedads.AdShowing

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BswAdsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun initThenWatchAdTapDeliversRewardThenDismissal() {
        BswAds.init(RuntimeEnvironment.getApplication(), AdConfig(bannerAdUnitId = "banner", interstitialAdUnitId = "interstitial", rewardedAdUnitId = "rewarded"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        idle()
        assertTrue(BswAds.isReady())

        val events = mutableListOf<String>()
        val result = BswAds.handleWatchAdTap(activity, { _, amount -> events += "reward $amount" }, { events += "dismissed" }, { events += "failed $it" })
        idle()
        assertEquals(AdShowing, result)
        assertEquals(listOf("reward 1", "dismissed"), events)
    }
}
