package adcache

import com.google.android.gms.ads.interstitial.InterstitialAd

/** A loaded interstitial and the time it was loaded, which the cache's age limit reads. */
class InterstitialAdWrapper(val ad: InterstitialAd) {
    val loadedAt: Long = System.currentTimeMillis()
}
