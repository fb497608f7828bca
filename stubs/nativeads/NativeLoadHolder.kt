/*
 * Stand-in for a mediation SDK's internal load holder, named only by the merged callback
 * ads.interstitial.InterstitialLoadCallback (its mode 2, which the app never constructs). Called members only.
 */
package nativeads

import bannerads.BannerLoadHolder
import com.google.android.gms.ads.FullScreenContentCallback

class NativeLoadHolder(
    val callback: BannerLoadHolder.LoadCallback,
    val fullScreenCallback: FullScreenContentCallback,
    val adSlot: BannerLoadHolder.AdSlot,
    val loadListener: BannerLoadHolder.LoadListener?,
)
