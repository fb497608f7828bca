/*
 * Reports paid ad impressions to Firebase Analytics by turning an AdValue and its ResponseInfo
 * into one "paid_ad_impression" event bundle. Logging goes through the lazily created
 * analyticsHolder, so that instance is built on first use. getAnalytics returns Firebase.analytics
 * directly and is not on the logging path.
 */
package app.revenue

import android.os.Bundle
import com.nortalor.cyranix.utils.LazyValueFactory
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

abstract class AdRevenueTracker {

    companion object {
        val analyticsHolder: Lazy<FirebaseAnalytics> = lazy(LazyValueFactory(4))
        fun getAnalytics(): FirebaseAnalytics {
            return Firebase.analytics
        }

        fun logPaidAdImpression(adValue: AdValue, responseInfo: ResponseInfo?, adFormat: String?) {
            val adapterResponseInfo = responseInfo?.loadedAdapterResponseInfo
            // Keeps the text after the last dot of the adapter class name, so "a.b.FooAdapter"
            // becomes "FooAdapter". A name with no dot is kept whole, and a missing response or
            // adapter gives "unknown".
            val adNetwork = adapterResponseInfo?.adapterClassName?.substringAfterLast('.', adapterResponseInfo.adapterClassName) ?: "unknown"
            // valueMicros counts millionths of the currency unit, so 2_500_000 becomes 2.5. This
            // per-impression amount is what gets logged under "ecpm".
            val valueUsd = adValue.valueMicros / 1_000_000.0
            analyticsHolder.value.logEvent(
                "paid_ad_impression",
                Bundle().apply {
                    // A null adFormat is stored as a null string value rather than left out of the
                    // bundle.
                    putString("ad_format", adFormat)
                    putString("ad_network", adNetwork)
                    putDouble("ecpm", valueUsd)
                    putString("currency_code", adValue.currencyCode)
                    putInt("precision_type", adValue.precisionType)
                }
            )
        }
    }
}
