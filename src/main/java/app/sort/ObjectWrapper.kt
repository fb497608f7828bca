/*
 * Packs several unrelated helpers into one class. The four constructor fields are reused per role:
 * kind picks the role, and each secondary constructor decides what source, target, extra and
 * enabled hold. Kind 10 builds a linked list of named slots through addText and addEntry and
 * renders it in toString. Kind 9 edits a file-cache entry, kind 13 tracks per-index activity, kind
 * 11 resolves a messaging auto-init flag, kind 7 keeps a listener registered until release, and
 * kind 6 forwards proxied calls as events. Methods cast the fields to the types their role stores,
 * so a method called on a wrapper of another kind throws.
 */
package app.sort

import android.content.Context
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.Spatializer
import android.opengl.Matrix
import android.os.Handler
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import appcore.AppInstance
import audio.AudioSettings
import callbacks.EventCallback
import com.facebook.internal.j1_2
import com.facebook.login.widget.LoginButton
import com.google.android.gms.internal.ads.ir
import com.google.android.gms.internal.ads.oq
import com.google.android.gms.internal.ads.s4_2
import com.google.android.gms.internal.ads.y1_2
import com.google.android.gms.internal.ads.zzaaq
import com.google.android.gms.internal.ads.zzaat
import com.google.android.gms.internal.ads.zzabc
import com.google.android.gms.internal.ads.zzbg
import com.google.android.gms.internal.ads.zzgxj
import com.google.android.gms.internal.ads.zzgxm
import com.google.android.gms.internal.measurement.t3_2
import com.google.firebase.messaging.FirebaseMessaging
import com.ironsource.adqualitysdk.sdk.StringFog
import diskcache.CacheEntry
import diskcache.FileCache
import app.dispatch4.EventSource
import events.EventHub
import keyvalue.BoundedMap
import links.LinkedSlot
import mediakit.MediaUtil
import quality.ArgumentMapper
import quality.CallEvent
import quality.Diagnostics
import quality.EventDispatcher
import quality.EventQueue
import quality.EventReporter
import quality.EventTask
import quality.ListenerRegistry
import quality.ObservedHost
import quality.ProxyTarget
import quality.RegistryCallback
import slots.FixedSlot
import storage.KeyStore
import tasks.TaskHandle
import java.io.File
import java.io.IOException
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * General-purpose holder; [kind] selects which role the four slots play.
 * @suppress
 */
class ObjectWrapper(
    var source: Any?,
    var target: Any?,
    var extra: Any?,
    var enabled: Boolean,
    var kind: Int
) :
    zzaat {

    companion object {
        const val NONE = 0

        /**
         * Resets R to identity, then writes a rotation about the Y axis from h[8] and h[10] scaled
         * to unit length, and ignores the rest of h. For h[8] = 3 and h[10] = 4 the length is 5,
         * so R[0] = R[10] = 0.8, R[2] = 0.6 and R[8] = -0.6. With both at 0 the length is 0 and
         * the four entries become NaN.
         */
        @JvmStatic
        fun buildRotationMatrix(R: FloatArray, h: FloatArray) {
            Matrix.setIdentityM(R, 0)

            val z = h[10]
            val x = h[8]
            val length = Math.sqrt((x * x + z * z).toDouble()).toFloat()
            val cos = h[10] / length
            R[0] = cos
            // sin is still the raw h[8]. The division by length happens where it is written.
            val sin = h[8]
            R[2] = sin / length
            R[8] = -sin / length
            R[10] = cos
        }

    }

    /**
     * Kind 9 only: extra must be the FileCache this editor came from. The edit is closed through
     * completeEdit with false as its last argument.
     */
    @Throws(IOException::class)
    fun abort() {
        FileCache.completeEdit(extra as FileCache, this, false)
    }

    /**
     * Kind 10 only: extra is the list's tail, so each call links a new slot after it and moves the
     * tail, which keeps insertion order. toString skips a null value added here when enabled is
     * true.
     */
    fun addEntry(value: Any?, name: String?) {
        val slot = LinkedSlot(7)
        (extra as LinkedSlot).next = slot
        extra = slot
        slot.value = value
        slot.name = name
    }

    /**
     * Numbers and booleans go through addText, so they become FixedSlot entries that toString
     * always prints.
     */
    fun addLong(name: String?, value: Long) {
        addText(name, value.toString())
    }

    fun addBoolean(name: String?, value: Boolean) {
        addText(name, value.toString())
    }

    /**
     * Same as addEntry, except that a FixedSlot is printed whatever its value or the enabled flag.
     */
    fun addText(name: String?, value: String?) {
        val slot: LinkedSlot = FixedSlot(7)
        (extra as LinkedSlot).next = slot
        extra = slot
        slot.value = value
        slot.name = name
    }

    /**
     * Kind 0 only: maps the channel count to a channel mask and builds an audio format from it.
     * The format's sample rate is added unless it is -1. The stored Spatializer then decides with
     * the given attributes.
     */
    fun canBeSpatialized(format: androidx.media3.common.b_2, attributes: AudioSettings): Boolean {
        val mimeType = format.m
        val channelCount = format.A
        val channelConfig = MediaUtil.channelConfig(if ("" == mimeType && channelCount == 16) 12 else channelCount)
        // A mask of 0 ends the check with false before the spatializer is asked.
        if (channelConfig == 0) {
            return false
        }
        val builder = AudioFormat.Builder().setEncoding(2).setChannelMask(channelConfig)
        val sampleRate = format.B
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate)
        }
        return (source as Spatializer).canBeSpatialized(
            attributes.toPlatform().audioAttributes as AudioAttributes,
            builder.build()
        )
    }

    /**
     * Adds one element for each index from 0 up to group.a, each built from i, group, that index,
     * params, values[index], enabled and a shared checker. values must therefore have at least
     * group.a entries.
     */
    override fun g(i: Int, group: zzbg, values: IntArray): ir {
        val engine = source as zzabc
        val params = target as zzaaq
        val checker = com.google.android.gms.internal.ads.c_2(engine, params)
        (extra as IntArray)[i]
        val empty: oq = zzgxm.b
        val builder = zzgxj()
        for (index in 0 until group.a) {
            val flag = enabled
            builder.c(com.google.android.gms.internal.ads.a_2(i, group, index, params, values[index], flag, checker))
        }
        return builder.f()
    }

    /**
     * Kind 9 only: runs under the cache's lock. It throws IllegalStateException when this wrapper
     * is no longer the entry's editor. For an unreadable entry it sets target[0] to true, the
     * array the constructor made only in that case. It then creates the directory and returns the
     * first file.
     */
    fun getFile(): File {
        return synchronized(extra as FileCache) {
            val entry = source as CacheEntry
            if (entry.currentEditor !== this) {
                throw IllegalStateException()
            }
            if (!entry.readable) {
                (target as BooleanArray)[0] = true
            }
            val file = entry.files[0]
            (extra as FileCache).directory.mkdirs()
            file
        }
    }

    /** Marks each slot 1 when it became active, 2 when it became inactive, 0 when unchanged. */
    fun collectStateChanges(): IntArray? {
        // enabled works as a pending flag. While it is false, nothing is scanned and null is
        // returned, and a scan clears it. Example: counts [2, 0, 0] with previous [false, true,
        // false] gives [1, 2, 0], and previous becomes [true, false, false].
        synchronized(this) {
            if (enabled) {
                val counts = source as LongArray
                var index = 0
                for (count in counts) {
                    val next = index + 1
                    var state = 1
                    val active = count > 0L
                    val previous = target as BooleanArray
                    if (active != previous[index]) {
                        val states = extra as IntArray
                        if (!active) {
                            state = 2
                        }
                        states[index] = state
                    } else {
                        (extra as IntArray)[index] = 0
                    }
                    previous[index] = active
                    index = next
                }
                enabled = false
                // The clone keeps the caller's copy apart from extra, which the next scan
                // rewrites.
                return (extra as IntArray).clone()
            }
        }
        return null
    }

    /**
     * Kind 11 only: the body runs once, because enabled stays true afterwards. target caches the
     * flag read from prefs or manifest. An EventCallback is subscribed only when neither holds a
     * flag.
     */
    @Synchronized
    fun initialize() {
        if (enabled) {
            return
        }
        target = readAutoInitFlag()
        if (target == null) {
            val listener = EventCallback(15)
            val hub = source as EventHub
            hub.subscribe(hub.executor, listener)
        }
        enabled = true
    }

    /**
     * An explicit flag wins. Without one, the answer falls back to the app's collection setting.
     */
    @Synchronized
    fun isAutoInitEnabled(): Boolean {
        initialize()
        val flag = target as Boolean?
        return flag ?: (extra as FirebaseMessaging).a_4.isCollectionEnabled()
    }

    /**
     * The auto_init preference is checked before the manifest meta-data, which is read with flag
     * 128 (GET_META_DATA). Null means neither is set, and also covers a package that is not found.
     */
    fun readAutoInitFlag(): Boolean? {
        val app: AppInstance = (extra as FirebaseMessaging).a_4
        app.ensureActive()
        val context: Context = app.context
        val preferences: SharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", 0)
        if (preferences.contains("auto_init")) {
            return preferences.getBoolean("auto_init", false)
        }
        try {
            val packageManager = context.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo? =
                    packageManager.getApplicationInfo(context.packageName, 128)
                if (applicationInfo != null) {
                    val metaData = applicationInfo.metaData
                    if (metaData != null && metaData.containsKey("firebase_messaging_auto_init_enabled")) {
                        return applicationInfo.metaData.getBoolean("firebase_messaging_auto_init_enabled")
                    }
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return null
    }

    /**
     * Kind 7 only: clears every pending main-thread callback and message, then removes the
     * constructor's callback under the registry's lock. Setting extra to null makes a second call
     * skip the removal.
     */
    fun release() {
        (target as Handler).removeCallbacksAndMessages(null)
        if ((extra as RegistryCallback?) != null) {
            val registry = ListenerRegistry.getInstance()
            val callback = extra as RegistryCallback
            synchronized(registry) {
                registry.listeners.remove(callback)
            }
            extra = null
            return
        }
    }

    /**
     * Kind 6 only: the name joins the prefix, a StringFog piece and the method name, and null args
     * become an empty list. With enabled set, the merged list is wrapped once more. A before event
     * is posted and an after event executed, and failures of either are ignored. Any earlier
     * failure goes to Diagnostics, and nothing is executed.
     */
    fun handleCall(proxy: Any?, method: Method, args: Array<Any?>?) {
        val reporter = target as EventReporter
        val prefix = source as String
        val event: CallEvent
        try {
            val name = prefix + StringFog.decrypt("", "") + method.name
            val proxyTarget = proxy as ProxyTarget
            val argList: List<Any?> = if (args != null) args.asList() else ArrayList()
            var combined: ArrayList<*> =
                ArgumentMapper.mergeArguments(extra as ArgumentMapper, argList, arrayOf<Any?>(proxyTarget))
            val wrapper = ArrayList<Any?>()
            if (enabled) {
                wrapper.add(combined)
                combined = wrapper
            }
            val dispatcher: EventDispatcher = reporter.dispatcher
            EventReporter.record(dispatcher.owner as EventReporter, name, true, false, combined)
            val before = CallEvent(dispatcher, name, false, combined)
            try {
                EventQueue.post(before)
            } catch (e: Throwable) {
            }
            event = CallEvent(dispatcher, name, true, combined)
        } catch (e: Throwable) {
            Diagnostics.report(
                reporter.logTarget(),
                Diagnostics.format(
                    "", "",
                    StringBuilder().append(StringFog.decrypt("", ""))
                        .append(method.name).append(StringFog.decrypt("", ""))
                        .append(prefix)
                ), e, false
            )
            return
        }
        try {
            EventQueue.execute(EventTask(event, 1))
        } catch (e: Throwable) {
        }
    }

    /**
     * Only kind 10 has its own text. Example: on a wrapper named Foo, addText("a", "1") then
     * addEntry("b", null) gives Foo{a=1} when enabled and Foo{a=1, b=null} otherwise.
     */
    override fun toString(): String {
        return when (kind) {
            // Renders "name{key=value, ...}", skipping null values when enabled
            10 -> {
                val omitNulls = enabled
                val builder = StringBuilder(32)
                builder.append(source as String)
                builder.append('{')
                // Printing starts after the head slot, so the head itself is never shown.
                var slot = (target as LinkedSlot).next as LinkedSlot?
                var separator = ""
                while (slot != null) {
                    val value = slot.value
                    if (slot is FixedSlot || value != null || !omitNulls) {
                        builder.append(separator)
                        val name = slot.name as String?
                        if (name != null) {
                            builder.append(name)
                            builder.append('=')
                        }
                        // deepToString of a one-element array adds an outer bracket pair, which
                        // the substring drops. An IntArray of 1 and 2 prints as [1, 2].
                        if (value != null && value.javaClass.isArray) {
                            val text = Arrays.deepToString(arrayOf(value))
                            builder.append(text, 1, text.length - 1)
                        } else {
                            builder.append(value)
                        }
                        separator = ", "
                    }
                    slot = slot.next as LinkedSlot?
                }
                builder.append('}').toString()
            }
            else -> super.toString()
        }
    }

    /**
     * Kind 6: the prefix goes to source, the reporter to target, the mapper to extra and wrapArgs
     * to enabled.
     */
    constructor(mapper: ArgumentMapper?, prefix: String?, wrapArgs: Boolean, reporter: EventReporter?) :
        this(prefix, reporter, mapper, wrapArgs, 6)

    /**
     * Kind 7: the callback stays in the shared registry until release.
     */
    constructor(host: ObservedHost?) : this(host, null, null, false, 7) {
        target = Handler(Looper.getMainLooper())
        extra = RegistryCallback(this, 3)
        val registry = ListenerRegistry.getInstance()
        val callback = extra as RegistryCallback
        synchronized(registry) {
            registry.listeners.add(callback)
        }
    }

    constructor(request: ObjectWrapper, exception: Exception?, flag: Boolean, bitmap: Bitmap?) :
        this(request, exception, bitmap, flag, 3)

    /**
     * Kind 5 gets two 16-float arrays, the size of a 4x4 matrix. Every other kind, kind 1
     * included, registers source for the access-token-changed broadcast and sets enabled to mark
     * it as registered.
     */
    constructor(marker: Byte, kind: Int) : this(null, null, null, false, kind) {
        when (kind) {
            5 -> {
                source = FloatArray(16)
                target = FloatArray(16)
                extra = y1_2()
            }
            else -> {
                j1_2.P()
                val receiver = com.facebook.internal.e_2(this, 1)
                source = receiver
                val instance = LocalBroadcastManager.getInstance(com.facebook.t_2.a())
                target = instance
                if (!enabled) {
                    val filter = IntentFilter()
                    filter.addAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED")
                    instance.registerReceiver(receiver, filter)
                    enabled = true
                }
            }
        }
    }

    /**
     * Kind 10: one head slot is both the start (target) and the tail (extra), so the list starts
     * empty.
     */
    constructor(className: String?) : this(className, null, null, false, 10) {
        val head = LinkedSlot(7)
        target = head
        extra = head
    }

    constructor(store: t3_2?, handle: TaskHandle?) : this(null, null, null, false, 8) {
        extra = s4_2(this, 5)
        target = store
        source = handle
    }

    /**
     * Kind 12: the BoundedMap gets 8192 when large and 1024 otherwise. It starts unmarked, and
     * target starts as an empty AtomicReference.
     */
    constructor(store: KeyStore?, large: Boolean) : this(null, null, store, large, 12) {
        target = AtomicReference<Any?>(null)
        val map = BoundedMap(if (large) 8192 else 1024)
        source = AtomicMarkableReference(map, false)
    }

    constructor(button: LoginButton) : this(0.toByte(), 1) {
        extra = button
    }

    /**
     * Kind 13: the counts, previous states and result codes share one size and one index.
     */
    constructor(size: Int) : this(LongArray(size), BooleanArray(size), IntArray(size), false, 13)

    /**
     * Kind 9: a readable entry gets no flag array. Any other entry gets one flag per cache value.
     */
    constructor(cache: FileCache, entry: CacheEntry) : this(entry, null, cache, false, 9) {
        target = if (entry.readable) null else BooleanArray(cache.valueCount)
    }

    constructor(messaging: FirebaseMessaging?, events: EventSource?) : this(events, null, messaging, false, 11)

    constructor(spatializer: Spatializer) :
        this(spatializer, null, null, spatializer.immersiveAudioLevel != 0, 0)
}
