/*
 * Builds the medium-rectangle banner for the exit screen, using the ad unit id from the BswAds
 * rectangle banner manager and the activity passed to init. Each new request first detaches and
 * destroys the previous banner, and clear does the same and forgets the activity. When ads are
 * removed, the bridge is not ready or the manager is null, an empty AdView is returned instead.
 */
package com.nortalor.cyranix.ads

import android.app.Activity
import android.view.ViewGroup
import app.ads.banner.PaidEventListener
import app.ads.banner.RectangleBannerListener
import com.nortalor.cyranix.data.prefrences.Storage
import com.nornelin.ads.BswAds
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object InitExitBannerAd {

  const val TAG="ExitBannerAds"

  /**
   * Both fields are plain vars held until clear, with no synchronisation.
   */
  private var activity: Activity? = null
  private var adView: AdView? = null

  fun init(activity: Activity) {
    this.activity = activity
  }

  /** Destroys the current banner and forgets the activity. */
  fun clear() {
    destroyBanner()
    activity = null
  }

  /**
   * Returns a new rectangle banner [AdView], or an empty [AdView] when ads are removed or not ready.
   */
  fun getBannerAdView(adListener: AdListener): AdView {
    return when {
      // This path throws IllegalArgumentException through requireNotNull if init was not called,
      // and it leaves any earlier banner in place.
      Storage.getInstance().isAdRemoved -> AdView(requireNotNull(activity).baseContext)
      else -> {
        destroyBanner()
        val act = activity ?: throw IllegalArgumentException("InitExitBannerAd.init() must be called first")

        if (!BswAdsBridge.isReady()) {
          return AdView(act.baseContext)
        }

        val rectangle = BswAds.rectangleBannerManager
                  ?: return AdView(act.baseContext)

        AdView(act.baseContext).apply {
          adUnitId = rectangle.adUnitId
          setAdSize(AdSize.MEDIUM_RECTANGLE)
          // RectangleBannerListener is set before loadAd, and the caller's listener replaces it
          // right after the load request.
          setAdListener(RectangleBannerListener())
          setOnPaidEventListener(PaidEventListener(this))
          loadAd(AdRequest.Builder().build())
          setAdListener(adListener)
        }
          .also { adView = it }
      }
    }
  }

  private fun destroyBanner() {
    adView?.let { prev ->
      (prev.parent as? ViewGroup)?.removeView(prev)
      prev.destroy()
    }
    adView = null
  }
}
