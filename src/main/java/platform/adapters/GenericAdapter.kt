/*
 * Implements many unrelated interfaces in one class, and an integer kind picks the behaviour of
 * toString and zza. The subtitle methods supportsFormat, getReplacementBehavior and createParser
 * all accept the same eight MIME types, so a caller can check support first and avoid the
 * exception the other two throw. The other methods convert Android binders, encode GIF data to a
 * file, build SQLite helpers, trim stack traces, report elapsed time and pass Bundles through a
 * task continuation. The companion object holds ready-made instances for kinds 25, 27, 28 and 29.
 */
package platform.adapters

import android.content.Context
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock

import androidx.databinding.d_2
import androidx.databinding.w_2
import androidx.databinding.x_2
import androidx.databinding.y_2
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.dispatch3.PlayerDelayedTask
import app.holder.ExpressionItemParser

import binder.BinderConverter

import buffers.BufferFiles

import clock.ElapsedClock
import clock.TimeConverter

import com.facebook.FacebookException
import com.facebook.i_2
import com.facebook.internal.h_2
import com.facebook.internal.j_2
import com.facebook.t_2
import sdkcopy.com.google.android.gms.cloudmessaging.Rpc
import sdkcopy.com.google.android.gms.internal.base.zal
import com.google.android.gms.internal.measurement.zzags
import com.google.android.gms.internal.measurement.zzagy
import com.google.android.gms.internal.measurement.zzagz
import com.google.android.gms.internal.measurement.zzahe
import com.google.android.gms.internal.measurement.zzahf
import sdkcopy.com.google.android.gms.measurement.internal.zzfy
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

import common.Adapter

import consumers.ValueConsumer

import device.DeviceTitleStatus

import dispatch.Dispatchers
import dispatch.Scheduler

import dvb.DvbSubtitleParser

import encoder.EncodeOptions
import encoder.EncodeStrategy
import encoder.FileEncoder

import extractor.AdLoadingFailedListener
import extractor.AppCheckRetryContinuation
import extractor.FriendActionCallback
import extractor.Seeker
import extractor.UnseekableMap

import extras.ExtrasKeyType

import functions.ArrayCombiner

import gif.AnimatedGifDrawable
import gif.FrameLoader

import hpoa.HpoaService
import hpoa.HpoaServiceProxy
import hpoa.HpoaServiceStub

import io.reactivex.exceptions.OnErrorNotImplementedException

import java.io.File
import java.io.IOException
import java.lang.ref.ReferenceQueue

import owners.OwnerItemParser

import pgs.PgsSubtitleParser

import resource.ResourceHolder

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory


import ssa.SsaSubtitleParser

import stacktrace.StackTraceTrimmer

import state.DeviceStatus

import subrip.SubripSubtitleParser

import subtitle.SubtitleParser
import subtitle.SubtitleParserFactory

import ttml.TtmlSubtitleParser

import tx3g.Tx3gSubtitleParser

/**
 * Only toString, for kinds 3 and 4, and zza, for 27, 28 and all others, read kind. Every other
 * method behaves the same for any kind.
 */
class GenericAdapter(
    val kind: Int,
) : StackTraceTrimmer,
    d_2,
    zal,
    SubtitleParserFactory,
    ValueConsumer,
    FileEncoder,
    SupportSQLiteOpenHelper.Factory,
    Seeker,
    TimeConverter,
    ElapsedClock,
    BinderConverter,
    SuccessContinuation<Bundle?, Bundle?>,
    Adapter,
    ArrayCombiner {

    /**
     * The continuation argument is ignored, and kind is fixed at 19.
     */
    constructor(continuation: AppCheckRetryContinuation) : this(19)

    /**
     * Fixes kind at 24. The dispatcher and scheduler are read into locals, and neither is stored.
     */
    constructor() : this(24) {
        val defaultDispatcher = Dispatchers.DEFAULT
        val scheduler = Scheduler.INSTANCE
    }

    /**
     * The preset instances are built once, when the companion object is first initialized.
     */
    companion object {
        @JvmField
        val adapter25 = GenericAdapter(25)
        @JvmField
        val adapter27 = GenericAdapter(27)
        @JvmField
        val adapter28 = GenericAdapter(28)
        @JvmField
        val adapter29 = GenericAdapter(29)

        /**
         * Throws FacebookException("Validation failed") when the condition is false and does
         * nothing when it is true.
         */
        @JvmStatic
        fun validate(condition: Boolean) {
            if (!condition) {
                throw FacebookException("Validation failed")
            }
        }
    }

    /**
     * Kinds 3 and 4 describe a key using the hash code in hex, so a hash of 255 gives
     * "CreationExtras.Key@ff<ExtrasKeyType>" for kind 3. Every other kind uses the default
     * Any.toString.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> {
                val hash = hashCode()
                val str = hash.toString(radix = 16)
                "CreationExtras.Key@$str<${ExtrasKeyType::class.simpleName}>"
            }
            4 -> {
                val hash = hashCode()
                val str = hash.toString(radix = 16)
                "CreationExtras.Key@$str<${String::class.simpleName}>"
            }
            else -> super.toString()
        }
    }

    /**
     * Returns 1 for vtt, ssa, subrip and ttml, and 2 for dvbsubs, pgs, mp4-vtt and tx3g. A null or
     * unlisted MIME type falls through to the exception.
     */
    override fun getReplacementBehavior(format: androidx.media3.common.b_2): Int {
        val mimeType = format.m;
        if (mimeType != null) {
            when (mimeType) {
                "text/vtt" -> return 1
                "application/dvbsubs", "application/pgs", "application/x-mp4-vtt" -> return 2
                "application/x-quicktime-tx3g" -> return 2
                "text/x-ssa", "application/x-subrip", "application/ttml+xml" -> return 1
            }
        }
        // A null MIME type ends up here too, and the message reads "Unsupported MIME type: null".
        throw java.lang.IllegalArgumentException("Unsupported MIME type: " + mimeType)
    }

    /**
     * The cast throws ClassCastException for anything that is not a Throwable. Otherwise the error
     * is wrapped in OnErrorNotImplementedException and handed to com.bumptech.glide.d_2.l.
     */
    override fun accept(param: kotlin.Any) {
        param as Throwable
        com.bumptech.glide.d_2.l(OnErrorNotImplementedException(param))
    }

    /**
     * The copied array has the same length as param, so the size check rejects input by its
     * length: three elements give "Array of size 2 expected but got 3". The first element must be
     * a String and the second a DeviceStatus, or a ClassCastException is thrown.
     */
    override fun apply(param: kotlin.Any): kotlin.Any {
        param as kotlin.Array<Any>
        val argsNew = arrayOfNulls<Any>(param.size)
        if (argsNew.size != 2) {
            throw IllegalArgumentException("Array of size 2 expected but got ${argsNew.size}")
        }
        argsNew[0] = param[0] // String
        argsNew[1] = param[1] // DeviceStatus
        val deviceTitleName = argsNew[0] as String
        val status = argsNew[1] as DeviceStatus
        return DeviceTitleStatus(deviceTitleName, status)
    }

    /**
     * A null binder gives null. If the binder already has a local HpoaService for the descriptor,
     * that object is returned directly. Otherwise calls go through a proxy built around the binder
     * with the same descriptor string.
     */
    override fun asInterface(binder: IBinder?): Any? {
        val version = HpoaServiceStub.VERSION;
        if (binder == null) return null
        val iInterface = binder.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService")
        if (iInterface is HpoaService) return iInterface
        return HpoaServiceProxy(binder, "com.google.android.play.core.hsdp.protocol.IHpoaService")
    }

    /**
     * Identity conversion: the time comes back unchanged.
     */
    override fun convert(time: Long): Long {
        return time
    }

    /**
     * Every call returns a new map that cannot seek.
     */
    override fun createSeekMap(): FriendActionCallback {
        return UnseekableMap(-9223372036854775807L)
    }

    /**
     * Uses the monotonic time since boot, which keeps counting during deep sleep and does not
     * change when the wall clock is adjusted.
     */
    override fun now(): Long {
        return SystemClock.elapsedRealtime();
    }

    /**
     * Picks SOURCE whatever the options are.
     */
    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    /**
     * Copies every field into a new Configuration. The non-null casts make a null context or name
     * fail before the framework factory runs.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        return FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration(
            configuration.context as Context,
            configuration.name as String,
            configuration.callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        ))
    }

    /**
     * data must be a ResourceHolder whose get() returns an AnimatedGifDrawable, or a cast fails.
     * Writing from a read-only view leaves the decoder buffer's own position untouched. Only
     * IOException is turned into false, and any other exception propagates.
     */
    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val drawable = (data as ResourceHolder).get() as AnimatedGifDrawable
        return try {
            BufferFiles.toFile((drawable.state.frameLoader as FrameLoader).decoder.data.asReadOnlyBuffer(), file)
            true
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Each supported MIME type gets a new parser on every call. Only dvbsubs, tx3g and ssa receive
     * format.p.
     */
    override fun createParser(format: androidx.media3.common.b_2): SubtitleParser {
        val mimeType = format.m;
        val initializationData = format.p;
        if (mimeType != null) {
            when (mimeType) {
                "text/vtt" -> return PlayerDelayedTask()
                "application/x-subrip" -> return SubripSubtitleParser()
                "application/pgs" -> return PgsSubtitleParser(12)
                "application/dvbsubs" -> return DvbSubtitleParser(initializationData)
                "application/x-quicktime-tx3g" -> return Tx3gSubtitleParser(initializationData)
                "application/ttml+xml" -> return TtmlSubtitleParser()
                "application/x-mp4-vtt" -> return ExpressionItemParser(22)
                "text/x-ssa" -> return SsaSubtitleParser(initializationData)
            }
        }
        // Reached for a null MIME type or any type missing from the list above.
        throw java.lang.IllegalArgumentException("Unsupported MIME type: " + mimeType)
    }

    /**
     * Always reports -1 and never reads the input.
     */
    override fun read(input: AdLoadingFailedListener): Long {
        return -1L
    }

    /**
     * True only for the eight types createParser handles. A null MIME type gives false.
     */
    override fun supportsFormat(format: androidx.media3.common.b_2): Boolean {
        val mimeType = format.m
        return mimeType == "text/x-ssa"
            || mimeType == "text/vtt"
            || mimeType == "application/x-mp4-vtt"
            || mimeType == "application/x-subrip"
            || mimeType == "application/x-quicktime-tx3g"
            || mimeType == "application/pgs"
            || mimeType == "application/dvbsubs"
            || mimeType == "application/ttml+xml"
    }

    /**
     * Arrays of up to 1024 elements come back as the same instance. Longer ones keep the first 512
     * and the last 512 elements: for 1500 elements, indices 0–511 and 988–1499 survive and the
     * middle is dropped.
     */
    override fun trim(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        val maxSize = 1024
        if (elements.size <= maxSize) {
            return elements
        }
        val newArray = arrayOfNulls<StackTraceElement>(maxSize)
        val leadingEdge: Int = maxSize / 2
        val trailingEdge: Int = maxSize - leadingEdge

        // Copy the front elements directly
        elements.copyInto(newArray, 0, 0, leadingEdge)
        // Copy the last elements
        elements.copyInto(newArray, leadingEdge, (elements.size - trailingEdge), (elements.size))
        return newArray
    }

    /**
     * Lazily creates one shared i_2 in the static field i_2.g, built from the
     * LocalBroadcastManager for t_2.a(). The lock is held on this adapter object while the field
     * is checked and set.
     */
    @Synchronized
    fun getInstance2(): i_2 {
        if (i_2.g == null) {
            val context = t_2.a()
            val instance: LocalBroadcastManager = LocalBroadcastManager.getInstance(context)
            i_2.g = i_2(instance, OwnerItemParser(5))
        }
        // This throw happens only if i_2.g still reads null after the branch above.
        return i_2.g
            ?: throw UninitializedPropertyAccessException("lateinit property instance has not been initialized")
    }

    /**
     * The first callback registered for a request code wins, and later ones for the same code are
     * silently ignored.
     */
    @Synchronized
    fun putCallback(requestCode: Int, callback: h_2) {
        val map = j_2.c
        if (map.containsKey(requestCode)) {
            return
        }
        map[requestCode] = callback
    }

    /**
     * Builds a w_2 for the target, id and queue, and returns its a field.
     */
    override fun q(target: x_2, id: Int, queue: ReferenceQueue<*>): y_2 {
        return w_2(target, id, queue).a
    }

    /**
     * A no-op, so seeking changes nothing.
     */
    override fun startSeek(l: Long) {
    }

    /**
     * A Bundle containing the "google.messenger" key becomes an already-completed task with a null
     * result. Any other Bundle, null included, is passed through unchanged as an already-completed
     * task.
     */
    override fun then(task: Bundle?): Task<Bundle?> {
        val rpcValue = Rpc.h

        return if (task != null && task.containsKey("google.messenger")) {
            Tasks.forResult(null as Bundle?)
        } else {
            Tasks.forResult(task)
        }
    }

    /**
     * Kind 27 reads through zzagy, kind 28 reads through zzags, and every other kind reads through
     * zzahe. Each path returns that holder's zzb() value.
     */
    override fun zza(): Any? {
        when(this.kind) {
            27 -> {
                return (zzagy.b.a.a as zzagz).zzb()
            }
            28 -> {
                zzfy.a
                return zzags.b.get().zzb()
            }
            else -> {
                val flags = zzfy.a
                return (zzahe.b.a.a as zzahf).zzb()
            }
        }
    }
}
