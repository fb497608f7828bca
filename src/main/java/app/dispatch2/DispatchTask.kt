/*
 * Packages a deferred call as a Runnable: a type code chosen at construction selects which static
 * method run invokes, and the three untyped fields supply its arguments. Whoever builds the task
 * must pass argument objects that match the code. run casts each field to the types that branch
 * expects and forwards them, so only the caller keeps code and argument types paired. The fields
 * never change after construction, so running the same task again repeats the same call.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView

import androidx.fragment.app.m_2

import actions.ActionCallback

import callbacks.CompletionCallback

import com.applovin.impl.a1_2
import com.applovin.impl.e3_2
import com.applovin.impl.e5_2
import com.applovin.impl.f2
import com.applovin.impl.f5_2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.h4_2
import com.applovin.impl.i_2
import com.applovin.impl.mediation.ads.MaxAdViewImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.n7_2
import com.applovin.impl.n8_2
import com.applovin.impl.p8_2
import com.applovin.impl.r5_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.network.e_2
import com.applovin.impl.u4_2
import com.applovin.impl.w0_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.applovin.sdk.AppLovinPostbackListener
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.media.Bo
import com.inmobi.media.G3
import com.inmobi.media.Ha
import com.inmobi.media.Sj
import com.inmobi.media.Uo
import com.inmobi.media.Vj
import com.inmobi.media.cl_2
import com.inmobi.media.core.config.models.AdConfig
import com.inmobi.media.h1_2
import com.inmobi.media.m1_2
import com.inmobi.media.nl
import com.inmobi.media.va_2
import com.inmobi.media.xi_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.vungle.ads.internal.AnalyticsClient
import com.vungle.ads.internal.downloader.k
import com.vungle.ads.internal.protos.Sdk
import com.vungle.ads.internal.util.s_2

import common.FloatPair

import kotlin.jvm.functions.Function1

import org.json.JSONObject

class DispatchTask : Runnable {
    /**
     * Selects the branch in run; values 0 through 28 have their own branch, and every other value,
     * negative ones included, falls to the final else call.
     */
    val type: Int
    /**
     * first, second and third are untyped so that one class can serve every branch; a value of the
     * wrong class throws ClassCastException when the task runs, not when it is built.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(type: Int, first: Any?, second: Any?, third: Any?) {
        this.type = type
        this.first = first
        this.second = second
        this.third = third
    }
    /**
     * Takes the same four values in a different parameter order. When the last argument is
     * statically a String, Kotlin picks this overload as the more specific one. It still stores
     * that String in second, which is where branches such as 4, 7, 14 and 22 read their String
     * from.
     */
    constructor(type: Int, first: Any?, third: Any?, second: String?) {
        this.type = type
        this.first = first
        this.third = third
        this.second = second
    }

    override fun run() {
        // Each branch casts with as X?, so a null field passes through to the callee as null and
        // only a non-null value of the wrong class fails.
        when (type) {
            0 -> AnalyticsClient.b(first as Sdk.SDKError.Reason?, second as String?, third as s_2?)
            1 -> {
                // The !! operators mean this branch throws NullPointerException on a missing
                // controller or animation info, unlike the other branches, which hand nulls on.
                var controller = first as m_2?
                var view = second as View?
                var animationInfo = third as androidx.fragment.app.g_2?
                controller!!.a.endViewTransition(view)
                // Runs only after endViewTransition has returned for the view.
                animationInfo!!.a()
            }
            2 -> Bo.a(first as AdConfig.WebAssetCacheConfig?, second as Bo?, third as Context?)
            3 -> G3.a(first as G3?, second as ViewGroup?, third as Uo?)
            // Stored order is not call order here: third is passed before second, as in branch 7.
            4 -> Ha.a(first as xi_2?, third as Ha?, second as String?)
            5 -> Sj.a(first as Vj?, second as ImageView?, third as FloatPair<Int, Int>?)
            6 -> cl_2.a(first as m1_2?, second as cl_2?, third as InMobiAdRequestStatus?)
            7 -> m1_2.a(first as m1_2?, third as xi_2?, second as String?)
            8 -> m1_2.a(first as m1_2?, second as ActionCallback?, third as Function1<*, *>?)
            9 -> nl.b(first as InMobiUnifiedIdInterface?, second as JSONObject?, third as Error?)
            10 -> {
                var receiver = first as va_2?
                va_2.a(receiver, second as xi_2?, third as Context?)
            }
            11 -> va_2.a(first as va_2?, second as h1_2?, third as Context?)
            12 -> com.vungle.ads.internal.downloader.h_2.a(
                first as k?,
                second as com.vungle.ads.internal.downloader.h_2?,
                third as com.vungle.ads.internal.downloader.d_2?
            )
            13 -> a1_2.b(first as a1_2?, second as w0_2?, third as Activity?)
            14 -> com.applovin.impl.adview.a_2.n(
                first as com.applovin.impl.adview.a_2?,
                second as String?,
                third as String?
            )
            15 -> g1_2.b(first as g1_2?, second as com.applovin.impl.h1_2?, third as CompletionCallback?)
            16 -> {
                var receiver = first as g1_2?
                g1_2.a(receiver, second as List<*>?, third as CompletionCallback?)
            }
            17 -> {
                var receiver = first as g2_2?
                g2_2.b(receiver, second as f2?, third as List<*>?)
            }
            18 -> h4_2.d(first as h4_2?, second as String?, third as Runnable?)
            19 -> h4_2.a(first as h4_2?, second as View?, third as List<View>?)
            20 -> MaxAdViewImpl.l(
                first as MaxAdViewImpl?,
                second as com.applovin.impl.mediation.ads.a_2.a_3?,
                third as i_2?
            )
            21 -> MaxFullscreenAdImpl.b_2.d(first as MaxFullscreenAdImpl.b_2?, second as e3_2?, third as MaxAd?)
            22 -> MaxFullscreenAdImpl.b_2.b(first as MaxFullscreenAdImpl.b_2?, second as String?, third as MaxError?)
            23 -> n7_2.b(first as l_2?, second as String?, third as b_2?)
            24 -> n8_2.g(first as n8_2?, second as e_2?, third as AppLovinPostbackListener?)
            25 -> {
                var webView = first as WebView?
                var text = second as String?
                var callback = third as u4_2?
                p8_2.b(webView, text, callback)
            }
            26 -> r5_2.e(first as r5_2?, second as f5_2?, third as e5_2.a_2?)
            // The call order is service, ad, listener, so the ad comes from third and the listener
            // from second, the reverse of branch 28, where the listener is third.
            27 -> {
                var service = first as AppLovinAdServiceImpl?
                var listener = second as AppLovinAdLoadListener?
                AppLovinAdServiceImpl.f(service, third as AppLovinAd?, listener)
            }
            28 -> AppLovinAdServiceImpl.b(
                first as AppLovinAdServiceImpl?,
                second as AppLovinError?,
                third as AppLovinAdLoadListener?
            )
            else -> com.applovin.impl.sdk.d_2.a(
                first as com.applovin.impl.sdk.d_2?,
                second as b_2?,
                third as com.applovin.impl.sdk.d_2.b_2?
            )
        }
    }
}
