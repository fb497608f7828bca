/*
 * Runs one of many single-argument operations chosen by an integer selector, working only on the
 * value passed to invoke and casting it to the type each branch needs. Many branches hand off to a
 * static helper. The longer ones prune stored date sets, look up and wrap a per-class object,
 * register five named lazy entries, or format a map entry as text. Any selector above 28 formats a
 * map entry.
 */
package app.cyranix.callbacks

import android.content.res.Resources
import com.nortalor.cyranix.utils.LazyValueFactory
import sdkcopy.com.google.android.gms.ads.AdView
import com.google.android.gms.appset.AppSetIdInfo
import com.inmobi.media.E3
import com.inmobi.media.F1
import com.inmobi.media.Fi
import com.inmobi.media.N2
import com.inmobi.media.ai_2
import com.inmobi.media.ch_2
import com.inmobi.media.fg_2
import com.inmobi.media.gf_2
import com.inmobi.media.l6_2
import com.inmobi.media.mh_2
import com.inmobi.media.nh_2
import com.inmobi.media.vk
import com.inmobi.media.xi_2
import com.inmobi.media.z7_2
import com.inmobi.unification.sdk.model.initialization.TimeoutConfigurations
import java.lang.ref.WeakReference
import sdkcopy.okio.internal.ResourceFileSystem
import sdkcopy.okio.internal.ZipEntry
import sdkcopy.okio.internal.ZipFilesKt
import org.json.JSONObject

class FunctionDispatcher(val selector: Int) : (Any?) -> Unit {

    /**
     * The target argument is accepted but not stored, so only the selector survives construction.
     */
    constructor(target: Any?, selector: Int) : this(selector)

    override fun invoke(value: Any?) { when (selector) {
        0 -> ej.i_2.b
        1 -> E3.a(value as N2)
        2 -> F1.a(value as AppSetIdInfo)
        3 -> ai_2.a(value as N2)
        4 -> ch_2.a(value as String)
        5 -> ch_2.b(value as String)
        6 -> fg_2.a(value as WeakReference<*>)
        7 -> gf_2.a(value as Map.Entry<*, *>)
        8 -> l6_2.a(value as Int)
        9 -> mh_2.a(value as nh_2)
        10 -> vk.a(value as N2)
        11 -> xi_2.a(value as Fi)
        12 -> xi_2.b(value as Fi)
        13 -> xi_2.c(value as Fi)
        14 -> xi_2.a(value as JSONObject)
        15 -> z7_2.a(value as xi_2)
        16 -> Unit
        17 -> Unit
        18 -> {
            // Keeps only today's entry in each stored date set and counts the sets that still hold one.
            val preferences = value as s1.b_2
            val countKey = di.j_2.c
            var count = 0L
            // Only Set-valued entries change. A set holding today's value shrinks to that single
            // value and is counted, and every other set is removed. Three sets, two holding today,
            // leave two one-element sets and store 2 under countKey.
            for (entry in preferences.a().entries) {
                if (entry.value is Set<*>) {
                    val key = entry.key as s1.e_2<Set<String>>
                    val dates = entry.value as Set<*>
                    val today = di.j_2.b(System.currentTimeMillis())
                    if (dates.contains(today)) {
                        preferences.d(key, java.util.Set.of(today))
                        count += 1L
                        continue
                    }
                    preferences.c(key)
                }
            }
            // With no matching set the count key is removed rather than stored as zero.
            if (count == 0L) {
                preferences.c(countKey)
            } else {
                preferences.d(countKey, count)
            }
            null
        }
        19 -> TimeoutConfigurations.a(value as JSONObject)
        // True when the night mode bits of the configuration are set to "yes".
        20 -> (((value as Resources)).getConfiguration().uiMode
            and 0x30) == 0x20
        21 -> (value as AdView).d()
        22 -> (value as AdView).c()
        23 -> {
            (value as no.a_2).b = zm.t_2.a
            Unit
        }
        24 -> {
            val kClass = value as un.c_2<Any>
            // p9.i_2.E is tried first. lo.d_2 is used only when that returns null and po.b1_2.g
            // accepts the class; otherwise the result is null.
            p9.i_2.E(kClass) ?: if (po.b1_2.g(kClass)) lo.d_2(kClass) else null
        }
        25 -> {
            val kClass = value as un.c_2<Any>
            val serializer = p9.i_2.E(kClass) ?: if (po.b1_2.g(kClass)) lo.d_2(kClass) else null
            // Same lookup as selector 24, but a non-null result is wrapped by a_2.e, while null
            // passes through.
            if (serializer != null) android.support.v4.media.session.a_2.e(serializer) else null
        }
        26 -> ResourceFileSystem.b((value as ZipEntry))
        27 -> ZipFilesKt.b((value as ZipEntry))
        28 -> {
            val builder = value as no.a_2
            // Registers five names in this order, each paired with a LazyValueFactory whose
            // selector runs from 7 to 11.
            no.a_2.a(builder, "JsonPrimitive", qo.p_2(LazyValueFactory(7)))
            no.a_2.a(builder, "JsonNull", qo.p_2(LazyValueFactory(8)))
            no.a_2.a(builder, "JsonLiteral", qo.p_2(LazyValueFactory(9)))
            no.a_2.a(builder, "JsonObject", qo.p_2(LazyValueFactory(10)))
            no.a_2.a(builder, "JsonArray", qo.p_2(LazyValueFactory(11)))
            Unit
        }

        else -> (value as Map.Entry<String, qo.m_2>).let { (key, value) ->
            val sb = StringBuilder()
            // The key is written through ro.i0_2.a, then the colon, then the value's string form.
            ro.i0_2.a(sb, key)
            sb.append(':')
            sb.append(value)
            sb.toString()
        }
    }
    }
}
