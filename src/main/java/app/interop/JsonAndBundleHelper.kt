/*
 * Implements many interfaces in one class whose integer index, fixed by each constructor or
 * companion preset, selects behaviour in get, zza and toString. The companion holds the
 * stand-alone helpers. One is a recursive converter between org.json values and plain maps, lists
 * and scalars, which carries 64-bit integers as protobuf-typed wrapper objects. Another maps list
 * items to Bundles and marshals them into bytes, and there are logging entry points. Most
 * interface methods are empty, constant or identity bodies. The rest build a Facebook Profile from
 * JSON, swap a static field on com.facebook.internal.a_2 under CrashGuard, or turn a messaging
 * task result into a CloudMessage.
 */
package app.interop

import actions.ActionClickListener
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.webkit.WebView
import androidx.databinding.d_2
import androidx.databinding.x_2
import androidx.databinding.y_2
import androidx.fragment.app.y0_2
import animation.KeyframeSet
import app.dispatch3.TaggedDelegate
import app.dispatch4.FriendUidCollector
import app.dispatch4.ViewActionCallback
import app.dispatch4.ViewActionHandler
import bidding.BidUpdateRunnable
import callbacks.VoidCallback
import collections.ReadOnlyList
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.d0_2
import com.facebook.f_2
import com.facebook.internal.i1_2
import com.facebook.internal.x0_2
import com.facebook.t_2
import com.google.android.gms.cloudmessaging.CloudMessage
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzagz
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahf
import com.google.android.gms.internal.measurement.zzahq
import com.google.android.gms.internal.measurement.zzahr
import com.google.android.gms.internal.stats.zze
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.components.ComponentRegistrar
import components.ComponentDefinition
import conditions.ValueCondition
import crash.CrashGuard
import defaults.DefaultInstance
import flags.FlagSource
import hosting.HostController
import keyframes.AnimationKeyframe
import lifecycle.LifecycleCallback
import lifecycle.LifecycleHost
import lifecycle.LifecycleNode
import mapping.ValueMapper
import media.timeline.TimelineMapper
import provider.ComponentRegistry
import state.StateHolder
import supply.ValueSupplier
import text.MessageText
import java.lang.ref.ReferenceQueue
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The index never changes after construction, and only get, zza and toString read it.
 */
class JsonAndBundleHelper(@JvmField val index: Int) : d_2, ValueMapper, ValueSupplier, f_2, i1_2, ViewActionHandler, LifecycleHost, LifecycleNode, ValueCondition, zze, KeyframeSet, StateHolder, Continuation<Bundle, CloudMessage?>, FlagSource, BidUpdateRunnable {
    /**
     * The no-argument constructor sets index 5 and configures a UTC date formatter that is not
     * stored in any field.
     */
    constructor() : this(5) {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).timeZone = TimeZone.getTimeZone("UTC")
    }
    /**
     * These two constructors do not use their arguments; each only selects its index.
     */
    constructor(host: HostController?, fragmentState: y0_2?) : this(17)
    constructor(componentRegistry: ComponentRegistry?) : this(25)
    
    companion object {
        @JvmField
        val DEFAULT = JsonAndBundleHelper(7)
        @JvmField
        val SHARED = JsonAndBundleHelper(24)
        @JvmField
        val CHECK_AIT = JsonAndBundleHelper(26)
        @JvmField
        val CHECK_NETWORK = JsonAndBundleHelper(27)
        @JvmField
        val CHECK_SAMPLE_RATE = JsonAndBundleHelper(28)
        @JvmField
        val CHECK_TRIGGER_SAMPLING = JsonAndBundleHelper(29)
        
        @JvmStatic
        fun decodeFromJson(obj: Any?): Any? {
            if (obj != null) {
                @Suppress("IMPLICIT_CAST_TO_ANY")
                return when {
                    obj is Number -> obj
                    obj is String -> obj
                    obj is Boolean -> obj
                    obj is JSONObject -> {
                        // Only the two 64-bit wrapper type URLs are special. For example,
                        // {"@type":"type.googleapis.com/google.protobuf.Int64Value","value":"42"}
                        // decodes to 42L. Any other @type value falls through and decodes as an
                        // ordinary map that keeps @type as a key.
                        if (obj.has("@type")) {
                            val optString = obj.optString("@type")
                            val optString2 = obj.optString("value")
                            if (optString == "type.googleapis.com/google.protobuf.Int64Value") {
                                return try {
                                    java.lang.Long.valueOf(optString2.toLong())
                                } catch (e: NumberFormatException) {
                                    throw IllegalArgumentException("Invalid Long format:$optString2")
                                }
                            }
                            // The unsigned wrapper is also parsed with signed toLong, so a value
                            // above Long.MAX_VALUE ends in the IllegalArgumentException.
                            if (optString == "type.googleapis.com/google.protobuf.UInt64Value") {
                                return try {
                                    java.lang.Long.valueOf(optString2.toLong())
                                } catch (e: NumberFormatException) {
                                    throw IllegalArgumentException("Invalid Long format:$optString2")
                                }
                            }
                        }
                        val hashMap = HashMap<String, Any?>()
                        val keys = obj.keys()
                        while (keys.hasNext()) {
                            val next = keys.next()
                            hashMap[next] = decodeFromJson(obj.opt(next))
                        }
                        hashMap
                    }
                    obj is JSONArray -> {
                        val arrayList = ArrayList<Any?>()
                        var i = 0
                        val length = obj.length()
                        while (i < length) {
                            arrayList.add(decodeFromJson(obj.opt(i)))
                            i++
                        }
                        arrayList
                    }
                    // JSONObject.NULL matches none of the earlier type checks, so it reaches this
                    // branch; any remaining type throws.
                    obj === JSONObject.NULL -> null
                    else -> throw IllegalArgumentException(MessageText.appendValue(obj, "Object cannot be decoded from JSON: "))
                }
            }
            return null
        }
        
        @JvmStatic
        fun encodeToJson(obj: Any?): Any? {
            if (obj == null || obj === JSONObject.NULL) {
                return JSONObject.NULL
            }
            if (obj is Long) {
                val jSONObject = JSONObject()
                try {
                    jSONObject.put("@type", "type.googleapis.com/google.protobuf.Int64Value")
                    jSONObject.put("value", obj.toString())
                    return jSONObject
                } catch (e: JSONException) {
                    throw RuntimeException("Error encoding Long.", e)
                }
            } else if (obj is Number) {
                return obj
            } else {
                if (obj is String) {
                    return obj
                }
                if (obj is Boolean) {
                    return obj
                }
                // An existing JSONObject or JSONArray is returned as it stands, without its
                // contents being re-encoded.
                if (obj is JSONObject) {
                    return obj
                }
                if (obj is JSONArray) {
                    return obj
                }
                // A map becomes a JSONObject with each value encoded recursively. The first key
                // that is not a String throws, so no partial object is returned.
                if (obj is Map<*, *>) {
                    val jSONObject2 = JSONObject()
                    for (obj2 in obj.keys) {
                        if (obj2 is String) {
                            val encodeToJson = encodeToJson(obj[obj2])
                            try {
                                jSONObject2.put(obj2, encodeToJson)
                            } catch (e2: JSONException) {
                                throw RuntimeException(e2)
                            }
                        } else {
                            throw IllegalArgumentException("Object keys must be strings.")
                        }
                    }
                    return jSONObject2
                } else if (obj is List<*>) {
                    val jSONArray = JSONArray()
                    for (obj3 in obj) {
                        jSONArray.put(encodeToJson(obj3))
                    }
                    return jSONArray
                } else if (obj is JSONObject) {
                    val jSONObject3 = JSONObject()
                    val jSONObject4 = obj
                    val keys = jSONObject4.keys()
                    while (keys.hasNext()) {
                        val next = keys.next()
                        if (next != null) {
                            val encodeToJson2 = encodeToJson(jSONObject4.opt(next))
                            try {
                                jSONObject3.put(next, encodeToJson2)
                            } catch (e3: JSONException) {
                                throw RuntimeException(e3)
                            }
                        } else {
                            throw IllegalArgumentException("Object keys cannot be null.")
                        }
                    }
                    return jSONObject3
                } else if (obj is JSONArray) {
                    val jSONArray2 = JSONArray()
                    val jSONArray3 = obj
                    var i = 0
                    val length = jSONArray3.length()
                    while (i < length) {
                        jSONArray2.put(encodeToJson(jSONArray3.opt(i)))
                        i++
                    }
                    return jSONArray2
                } else {
                    // Any other type, such as a Set or an arbitrary object, is rejected here.
                    throw IllegalArgumentException(MessageText.appendValue(obj, "Object cannot be encoded in JSON: "))
                }
            }
        }

        @JvmStatic
        fun marshallBundles(bundles: ReadOnlyList<*>, j: Long): ByteArray? {
            val mapper = TimelineMapper(3)
            val arrayList = ArrayList<Bundle>(bundles.size)
            var i = 0
            val size = bundles.size
            while (i < size) {
                val item = bundles.get(i)
                i++
                arrayList.add(mapper.apply(item) as Bundle)
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", arrayList)
            bundle.putLong("d", j)
            val obtain = Parcel.obtain()
            obtain.writeBundle(bundle)
            // The bytes are taken before recycle, because a recycled Parcel may be handed out
            // again by a later obtain.
            val marshall = obtain.marshall()
            obtain.recycle()
            return marshall
        }

        @JvmStatic
        fun logWithBehavior(behavior: d0_2, tag: String, string: String) {
            logInternal(behavior, tag, string)
        }

        @JvmStatic
        fun logFormatted(behavior: d0_2, tag: String, format: String?, vararg args: Any?) {
            t_2.i(behavior)
        }

        @JvmStatic
        fun logInternal(behavior: d0_2, tag: String, string: String) {
            t_2.i(behavior)
        }
    }

    /**
     * This handler and the other View and WebView handler overrides below have empty bodies.
     */
    override fun handleViewWithCallback(json: JSONObject?, w: View?, onClickListener: ViewActionCallback?, url: Any?) {}
    override fun handleView(json: JSONObject?, w: View?, url: Any?) {}
    /**
     * Rebuilds every named definition with TaggedDelegate(9, name, original) as its factory and
     * copies all its other fields, so the original stays reachable through the delegate. Unnamed
     * definitions are added unchanged, and the output keeps the input order.
     */
    fun wrapComponents(registrar: ComponentRegistrar): List<ComponentDefinition<Any>> {
        val list = ArrayList<ComponentDefinition<Any>>()
        // The cast is unchecked because of generic erasure, so an element of another type would
        // fail only when it is read.
        @Suppress("UNCHECKED_CAST")
        val components = registrar.components as List<ComponentDefinition<Any>>
        val it = components.iterator()
        while (it.hasNext()) {
            var component: ComponentDefinition<Any> = it.next()
            val name: String? = component.name
            if (name != null) {
                val factory = TaggedDelegate(9, name, component)
                component = ComponentDefinition(
                    name,
                    component.providedInterfaces,
                    component.dependencies,
                    component.instantiation,
                    component.type,
                    factory,
                    component.publishedEvents
                )
            }
            list.add(component)
        }
        return list
    }
    override fun clearView(json: JSONObject?, w: View?, url: Any?) {}
    override fun handleWebViewWithCollector(json: JSONObject?, w: WebView?, uniformProperties: FriendUidCollector?, url: Any?) {}
    override fun handleViewWithCollector(json: JSONObject?, w: View?, onClickListener: FriendUidCollector?, url: Any?) {}
    override fun releaseView(json: JSONObject?, w: View?, url: Any?) {}
    /**
     * The cast throws for null or for any object that is not an ActionClickListener; otherwise the
     * result is always true.
     */
    override fun evaluate(id: Any?): Boolean {
        id as ActionClickListener
        return true
    }

    override fun isCachedValueEnabled(t: Float): Boolean {
        throw IllegalStateException("not implemented")
    }
    override fun getCurrentKeyframe(): AnimationKeyframe {
        throw IllegalStateException("not implemented")
    }
    override fun isValueChanged(t: Float): Boolean {
        return false
    }
    /**
     * Identity mapping that returns its argument unchanged, null included.
     */
    override fun apply(t: Any?): Any? {
        return t
    }

    /**
     * Index 4 creates a new VoidCallback over a fresh single-thread executor on every call, and
     * every other index creates a new DefaultInstance.
     */
    override fun get(): Any {
        return when (index) {
            4 -> VoidCallback(Executors.newSingleThreadExecutor(), 0)
            else -> DefaultInstance()
        }
    }
    override fun p(): String {
        return "refresh_access_token"
    }
    override fun g(): String {
        return "ig_refresh_token"
    }
    /**
     * Stores the marker "ACCESS_TOKEN_REMOVED" under the token as key in x0_2.e while holding this
     * instance's monitor. The inner synchronized re-enters the same monitor, so it adds no further
     * exclusion.
     */
    fun markAccessTokenRemoved(accessToken: String) {
        synchronized(this) {
            t_2.i(d0_2.INCLUDE_ACCESS_TOKENS)
            synchronized(this) {
                x0_2.e[accessToken] = "ACCESS_TOKEN_REMOVED"
            }
        }
    }
    /**
     * A Profile is built only when jsonObject is non-null. The link and profile_picture values
     * become Uris, and profile_picture stays null when absent because its fallback is null.
     */
    override fun m(jsonObject: JSONObject?) {
        val optString2: String? 
        if (jsonObject != null) {
            optString2 = jsonObject.optString("id")
        } else {
            optString2 = null
        }
        if (optString2 != null) {
            val optString3: String? = jsonObject!!.optString("link")
            val optString4: String? = jsonObject.optString("profile_picture", null)
            com.facebook.i_2.f.m().a(
                Profile(
                    optString2,
                    jsonObject.optString("first_name"),
                    jsonObject.optString("middle_name"),
                    jsonObject.optString("last_name"),
                    jsonObject.optString("name"),
                    if (optString3 != null) Uri.parse(optString3) else null,
                    if (optString4 != null) Uri.parse(optString4) else null
                ),
                true
            )
        }
    }
    override fun removeListener(listener: LifecycleCallback?) {}
    override fun n(e: FacebookException?) {
        Objects.toString(e)
    }
    /**
     * Calls onStart at once and keeps no reference, which is why removeListener has nothing to
     * undo.
     */
    override fun addListener(listener: LifecycleCallback) {
        listener.onStart()
    }
    override fun handleWebView(json: JSONObject?, w: WebView?, url: Any?) {}
    override fun q(dataBindingComponent: x_2, view: Int, bindingUpdated: ReferenceQueue<*>): y_2 {
        return androidx.databinding.t_2(dataBindingComponent, view, bindingUpdated).a
    }
    /**
     * Task.getResult throws if the task did not complete successfully, so this continuation relies
     * on a successful task. It wraps the notification_data Intent in a CloudMessage, or returns
     * null when the Bundle holds none.
     */
    override fun then(task: Task<Bundle>): CloudMessage? {
        val resultData: Bundle = task.result
        val data = resultData.getParcelable<Intent>("notification_data")
        return if (data != null) {
            CloudMessage(data)
        } else {
            null
        }
    }
    
    /**
     * The presets CHECK_AIT, CHECK_NETWORK and CHECK_SAMPLE_RATE use indexes 26 to 28, and each
     * reads its own holder's zza value. CHECK_TRIGGER_SAMPLING uses 29 and, like every other
     * index, takes the else branch, converting zzags X() to Int.
     */
    override fun zza(): Any {
        return when (this.index) {
            26 -> (zzagy.b.a.a as zzagz).zza()
            27 -> (zzahq.b.a.a as zzahr).zza()
            28 -> {
                val flagList = zzfy.a
                (zzahe.b.a.a as zzahf).zza()
            }
            else -> {
                val flagList = zzfy.a
                zzags.b.get().X().toInt()
            }
        }
    }

    /**
     * Index 3 prints the hash code in hex, so a hashCode of 255 gives "CreationExtras.Key@ff<…>".
     * Index 19 returns a fixed name, and all other indexes use the inherited toString.
     */
    override fun toString(): String {
        return when (index) {
            3 -> "CreationExtras.Key@" + hashCode().toString(16) + "<" + kotlin.jvm.internal.d0_2.a(Application::class.java).c() + ">"
            19 -> "IdentityFunction"
            else -> super.toString()
        }
    }

    /**
     * Constant bounds: the start delay progress is always 0 and the end progress is always 1.
     */
    override fun getStartDelayProgress(): Float {
        return 0.0f
    }
    override fun getEndProgress(): Float {
        return 1.0f
    }
    override fun updateView(json: JSONObject?, view: View?, containerId: Any?) {
    }
    override fun isEmpty(): Boolean {
        return true
    }

    // Replaces the shared instance and reports whether one was set before.
    @Synchronized
    fun swapCachedInstance(secondaryCacheManager: com.facebook.internal.a_2?): Boolean {
        // Each access to the static field is skipped while CrashGuard reports the class as
        // crashing. A Throwable thrown during the access goes to handleThrowable instead of
        // propagating.
        val crashing = CrashGuard.isCrashing(com.facebook.internal.a_2::class.java)
        var previous: com.facebook.internal.a_2? = null
        if (!crashing) {
            try {
                previous = com.facebook.internal.a_2.e
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(com.facebook.internal.a_2::class.java, t)
            }
        }
        // The flag is queried again instead of reusing crashing, so any change made during the
        // read, for example by handleThrowable, is seen before the write.
        if (!CrashGuard.isCrashing(com.facebook.internal.a_2::class.java)) {
            try {
                com.facebook.internal.a_2.e = secondaryCacheManager
            } catch (t: Throwable) {
                CrashGuard.handleThrowable(com.facebook.internal.a_2::class.java, t)
            }
        }
        // Returns true only when a non-null previous instance was actually read. A skipped or
        // failed read yields false even if an instance was set.
        return previous != null
    }
}
