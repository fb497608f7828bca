package com.nortalor.cyranix.utils

import android.content.res.Resources
import com.nornelin.ads.BswAds
import com.google.gson.Gson
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import qo.a0_2
import qo.d0_2
import qo.g_2
import qo.t_2
import qo.w_2
import kotlin.random.Random

/**
 * Acts as a no-argument supplier that returns a value picked by the index given at construction,
 * computed anew on each call. Most indexes return an object or a fixed value, while index 2 also
 * schedules another consent request and returns Unit.
 */
class LazyValueFactory(private val index:Int) : () -> Any? {
    override fun invoke(): Any? {
        return when(index){
            0 -> Resources.getSystem().displayMetrics.widthPixels
            1 -> Gson()
            2 -> {
                // Consent still unresolved: schedule another attempt after the next back-off delay
                val idx = BswAds.startedActivityCount.coerceAtMost(BswAds.retryDelaysMs.size - 1)
                val delay = BswAds.retryDelaysMs[idx]
                BswAds.startedActivityCount++
                BswAds.mainHandler.postDelayed({ BswAds.requestConsentOnStart() }, delay)
                Unit
            }
            3 -> Unit
            4 -> Firebase.analytics
            // nextInt(2147418112) yields 0 to 2147418111, so the result runs from 65536 up to
            // Int.MAX_VALUE.
            5 -> Random.nextInt(2147418112) + 65536
            6 -> false
            7 -> d0_2.b
            8 -> w_2.b
            9 -> t_2.b
            10 -> a0_2.b
            else -> g_2.b
        }
    }

}
