/*
 * Receives the result of AppOpenAdManager.loadAd. On success it stores the ad and stamps the load
 * time that isExpired measures from. On either outcome it clears isLoading so later loads can
 * proceed.
 */
package app.ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Load callback for [AppOpenAdManager]. Log tags and messages are built but not written out.
 */
class AppOpenLoadCallback(
    val manager: AppOpenAdManager,
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        manager.apply {
            isLoading = false
            loadedAd = ad
            loadedTime = System.currentTimeMillis()
            "App open ad loaded | network=${ad.responseInfo.loadedAdapterResponseInfo?.adapterClassName}"
            "BswAds/".plus("AppOpenAdManager")
        }
    }

    /**
     * No retry starts here, and the next loadAd call sends a new request.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        manager.isLoading = false
        "App open ad failed to load | code=${error.code} msg=${error.message}"
        "BswAds/".plus("AppOpenAdManager")
    }
}
