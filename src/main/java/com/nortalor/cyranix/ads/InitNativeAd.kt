/*
 * Loads native ads for three slots, 0 for the drawer and 1 and 2 for the left and right game
 * icons, each kept in its own field so the next load and clear can destroy it. Every public load
 * goes through loadSlot, which checks state, discards the slot's previous ad and starts an
 * AdLoader on the slot manager's ad unit. The manager stays marked as loading until the ad arrives
 * or fails. init must set the activity first; without it, loads return without calling back.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import com.nortalor.cyranix.data.prefrences.Storage
import com.nornelin.ads.BswAds
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

object InitNativeAd {

    private const val TAG = "NativeAds"

    private var drawerNativeAd: NativeAd? = null
    private var iconLeftAd: NativeAd? = null
    private var iconRightAd: NativeAd? = null

    private var activity: Activity? = null

    /**
     * Null until a drawer load succeeds, and null again once a new drawer load starts, because
     * loadSlot empties the field first.
     */
    fun getGlobalNativeDrawer(): NativeAd? = drawerNativeAd

    /** A slot's load failure, as the merged switch action calls it. */
    fun create(nativeAdsCallback: NativeAdsCallback) = nativeAdsCallback.onAdFailed(0)

    fun init(activity: Activity) {
        this.activity = activity
    }

    fun clear() {
        drawerNativeAd?.destroy()
        drawerNativeAd = null
        iconLeftAd?.destroy()
        iconLeftAd = null
        iconRightAd?.destroy()
        iconRightAd = null
        activity = null
    }

    fun loadNativeDrawer(nativeAdsCallback: NativeAdsCallback) {
        loadSlot(
            slot = 0,
            logLabel = "drawer",
            currentAd = { drawerNativeAd },
            setAd = { drawerNativeAd = it },
            nativeAdsCallback = nativeAdsCallback,
        )
    }

    fun loadGameNativeAdLeft(nativeAdsCallback: NativeAdsCallback) {
        loadSlot(
            slot = 1,
            logLabel = "icon-left",
            currentAd = { iconLeftAd },
            setAd = { iconLeftAd = it },
            nativeAdsCallback = nativeAdsCallback,
        )
    }

    fun loadGameNativeAdRight(nativeAdsCallback: NativeAdsCallback) {
        loadSlot(
            slot = 2,
            logLabel = "icon-right",
            currentAd = { iconRightAd },
            setAd = { iconRightAd = it },
            nativeAdsCallback = nativeAdsCallback,
        )
    }

    private fun loadSlot(
        slot: Int,
        logLabel: String,
        currentAd: () -> NativeAd?,
        setAd: (NativeAd?) -> Unit,
        nativeAdsCallback: NativeAdsCallback,
    ) {
        // No activity means no callback at all, unlike the refusals below, which each report
        // onAdFailed(0).
        val hostActivity = activity ?: return
        if (Storage.getInstance().isAdRemoved) {
            nativeAdsCallback.onAdFailed(0)
            return
        }
        if (!BswAdsBridge.isReady()) {
            nativeAdsCallback.onAdFailed(0)
            return
        }

        val slotManager = BswAds.nativeAdManager(slot)
        if (slotManager == null) {
            nativeAdsCallback.onAdFailed(0)
            return
        }

        // The old ad is destroyed and the field emptied here, before the in-flight check below.
        currentAd()?.destroy()
        setAd(null)

        val onLoaded: (NativeAd) -> Unit = { ad ->
            setAd(ad)
            nativeAdsCallback.onAdLoaded(ad)
        }
        val onFailed: () -> Unit = { nativeAdsCallback.onAdFailed(0) }

        // Skip while a request for this slot is still running.
        if (slotManager.isLoading) {
            return
        }
        // The flag lives on the slot manager and is cleared in both the success and failure
        // handlers.
        slotManager.isLoading = true

        val adOptions = NativeAdOptions.Builder()
        adOptions.setAdChoicesPlacement(1)

        val loader = AdLoader.Builder(hostActivity, slotManager.adUnitId)
            .forNativeAd { ad ->
                slotManager.isLoading = false
                // The ad is stored in the slot's field before the callback sees it, so for slot 0
                // getGlobalNativeDrawer already returns it inside onAdLoaded.
                onLoaded(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    slotManager.isLoading = false
                    onFailed()
                }
            })
            .withNativeAdOptions(adOptions.build())
            .build()
        loader.loadAd(AdRequest.Builder().build())
    }
}
