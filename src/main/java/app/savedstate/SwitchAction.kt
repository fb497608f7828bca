/*
 * Wraps a single target object and an integer kind, and on invoke runs one of 29 numbered branches
 * (0 to 28) or a fallback for any other kind. Each branch casts target to the type it expects, so
 * a kind paired with the wrong target fails with a ClassCastException only when invoked, not when
 * built. Some branches return Unit and the rest return whatever the called helper or constructor
 * returns. Kind 2 alone never reads target. The action keeps no state of its own between calls.
 */
package app.savedstate

import android.app.Activity
import android.app.Application
import androidx.lifecycle.d1_2
import androidx.lifecycle.t0
import androidx.lifecycle.x_2
import com.nortalor.cyranix.adapters.InAppShopAdapter
import com.nortalor.cyranix.ads.InitInterstitial
import com.nortalor.cyranix.ads.InitNativeAd
import com.nortalor.cyranix.ads.NativeAdsCallback
import com.nortalor.cyranix.inApp.InAppShopFragment
import com.nortalor.cyranix.rdb.multiplayer.goserver.SwitchLambda
import com.nornelin.ads.BswAds
import com.inmobi.media.B0
import com.inmobi.media.D2
import com.inmobi.media.M0
import com.inmobi.media.Rd
import com.inmobi.media.Vc
import com.inmobi.media.Z2
import com.inmobi.media.d6_2
import com.inmobi.media.e2_2
import com.inmobi.media.ob
import com.inmobi.media.q3_2
import com.inmobi.media.sd_2
import com.inmobi.media.va_2
import com.inmobi.media.vn_2
import com.inmobi.media.xi_2
import e.a0_2
import e.c0_2
import java.io.Closeable
import java.io.IOException
import java.util.UUID
import sdkcopy.okhttp3.internal._UtilCommonKt
import okhttp3.internal.connection.RealCall
import okhttp3.internal.http2.ErrorCode
import sdkcopy.okhttp3.internal.http2.Http2Connection
import sdkcopy.okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter
import po.b1_2
import un.q_2

/**
 * Zero-argument action whose behaviour is selected by [kind] and applied to [target].
 */
class SwitchAction(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val owner: x_2 = target as SavedStateOwner
                // Each invocation builds and hands over a new observer, so invoking twice
                // registers two.
                owner.lifecycle.a(SwitchLifecycleObserver(owner, 0))
                Unit
            }
            1 -> t0.f((target as d1_2))
            // The target is ignored and every call returns a fresh random UUID string.
            2 -> UUID.randomUUID().toString()
            // Kinds 3 through 15 each pass target to a static helper and return that result
            // unchanged; kind 11 casts to Z2 but calls q3_2.b.
            3 -> B0.b(target as B0)
            4 -> D2.a(target as D2)
            5 -> M0.a(target as M0)
            6 -> Rd.a(target as Rd)
            7 -> Vc.a(target as Vc)
            8 -> d6_2.a(target as d6_2)
            9 -> e2_2.e(target as e2_2)
            10 -> ob.a(target as ob)
            11 -> q3_2.b(target as Z2)
            12 -> sd_2.a(target as sd_2)
            13 -> va_2.d(target as va_2)
            14 -> vn_2.a(target as vn_2)
            15 -> xi_2.m(target as String)
            16 -> {
                (target as cj.a_2).a.await()
                Unit
            }
            17 -> InitInterstitial.init(target as Activity)
            18 -> InitNativeAd.create(target as NativeAdsCallback)
            // Kind 19 returns a newly built adapter each time rather than Unit.
            19 -> InAppShopAdapter(target as InAppShopFragment)
            20 -> {
                BswAds.initMobileAds(target as Application)
                Unit
            }

            21 -> a0_2(target as c0_2)
            22 -> {
                val manager = target as l7.d_2
                // The pending value is cleared before posting, so only the first invocation posts
                // the "Ad could not be loaded" runnable to the UI thread and later ones do
                // nothing.
                manager.f?.let {
                    manager.f = null
                    it.a.runOnUiThread(
                        com.unity3d.services.ads.operation.show.b_2(
                            27,
                            it,
                            "Ad could not be loaded"
                        )
                    )
                }
                Unit
            }
            23 -> {
                val b1 = target as lo.d_2
                no.b_2(com.facebook.appevents.n_2.d(
                    "kotlinx.serialization.Polymorphic",
                    no.c_2.c,
                    arrayOf<no.g_2>(),
                    SwitchLambda(b1, 22)
                ), b1.a)
            }
            // Only element 0 of the list is used; an empty list throws IndexOutOfBoundsException.
            24 -> ((target as ArrayList<*>)[0] as q_2).g()
            25 -> {
                val b1 = target as no.h_2
                b1_2.e(b1, b1.k)
            }
            26 -> {
                val b1 = target as Http2Connection
                try {
                    // An IOException here is not rethrown; the connection's b instead receives
                    // PROTOCOL_ERROR for both codes along with the exception.
                    b1.x.k(false, 2, 0)
                } catch (e: IOException) {
                    val code = ErrorCode.PROTOCOL_ERROR
                    b1.b(code, code, e)
                }
                Unit
            }
            27 -> {
                // The !! throws NullPointerException when no call is stored; otherwise that call
                // is cancelled.
                val host: RealCall = (target as RealWebSocket).h!!
                host.cancel()
                Unit
            }
            28 -> {
                val b1 = target as WebSocketWriter
                _UtilCommonKt.b(b1)
                Unit
            }
            else -> {
                // Any kind outside 0 to 28, negatives included, lands here and expects an
                // ObjectRef whose element is a Closeable; a null element fails the cast.
                val ref = target as kotlin.jvm.internal.Ref.ObjectRef<*>
                _UtilCommonKt.b(ref.element as Closeable)
                Unit
            }
        }
    }
}
