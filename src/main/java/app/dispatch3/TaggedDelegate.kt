/*
 * Bundles many unrelated callback roles behind one class: each instance is built for one role,
 * recorded in kind, and keeps its collaborators in the untyped primary and secondary slots, which
 * the methods cast back to the types they expect. The roles include forwarding reactive subscriber
 * signals, HPKE shared-secret derivation over NIST curves, ad-mediation load and SDK-init
 * callbacks, a dependency query on the work database, a string-keyed registry of lists, a
 * per-lifecycle request-manager map, a serializer cache and a reflective object-graph search. The
 * search runs findMatch → collectFields → searchFields, which recurses back into collectFields,
 * and searchPath replays a cached FieldPath. These calls share one SearchContext whose visited
 * set, path levels and results they change as they go. A method works only on an instance whose
 * constructor filled the slots with the types that method casts to; otherwise the casts throw
 * ClassCastException.
 */
package app.dispatch3

import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils

import androidx.appcompat.widget.z_2
import androidx.fragment.app.y0_2
import androidx.lifecycle.q_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.WorkDatabase_Impl

import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AgeRestrictedTreatment
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VersionInfo
import com.google.android.gms.ads.internal.util.client.zzo
import com.google.android.gms.ads.internal.util.zzbo
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAd
import com.google.android.gms.cloudmessaging.Rpc
import com.google.android.gms.common.api.Api
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.j9_2
import com.google.android.gms.internal.ads.zzbjw
import com.google.android.gms.internal.ads.zzbqh
import com.google.android.gms.internal.ads.zzbug
import com.google.android.gms.internal.ads.zzbup
import com.google.android.gms.internal.ads.zzbwa
import com.google.android.gms.internal.ads.zzbwl
import com.google.android.gms.internal.ads.zzbwv
import com.google.android.gms.internal.ads.zzcgo
import com.google.android.gms.internal.ads.zzcgq
import com.google.android.gms.internal.ads.zzcku
import com.google.android.gms.internal.ads.zzclm
import com.google.android.gms.internal.ads.zzec
import com.google.android.gms.internal.ads.zzele
import com.google.android.gms.internal.ads.zzelg
import com.google.android.gms.internal.ads.zzerz
import com.google.android.gms.internal.ads.zzfpi
import com.google.android.gms.internal.ads.zzfpo
import com.google.android.gms.internal.ads.zzfqw
import com.google.android.gms.internal.ads.zzfrg
import com.google.android.gms.internal.ads.zzhcv
import com.google.android.gms.internal.ads.zzhn
import com.google.android.gms.internal.ads.zzhr
import com.google.android.gms.internal.ads.zzhs
import com.google.android.gms.internal.ads.zzno
import com.google.android.gms.internal.ads.zzns
import com.google.android.gms.internal.ads.zznt
import com.google.android.gms.internal.ads.zzpv
import com.google.android.gms.internal.ads.zzs
import com.google.android.gms.internal.firebase_auth_api.a_2
import com.google.android.gms.internal.firebase_auth_api.k2_2
import com.google.android.gms.internal.firebase_auth_api.v0_2
import com.google.android.gms.internal.firebase_auth_api.w1_2
import com.google.android.gms.internal.firebase_auth_api.zzaib
import com.google.android.gms.internal.firebase_auth_api.zzmi
import com.google.android.gms.internal.firebase_auth_api.zzmk
import com.google.android.gms.internal.firebase_auth_api.zzms
import com.google.android.gms.internal.firebase_auth_api.zznu
import com.google.android.gms.internal.firebase_auth_api.zzqu
import com.google.android.gms.internal.firebase_auth_api.zzsz
import com.google.android.gms.internal.firebase_auth_api.zzt
import com.google.android.gms.internal.firebase_auth_api.zzta
import com.google.android.gms.internal.firebase_auth_api.zztc
import com.google.android.gms.internal.firebase_auth_api.zzw
import com.google.android.gms.internal.firebase_auth_api.zzzi
import com.google.android.gms.internal.firebase_auth_api.zzzn
import com.google.android.gms.internal.firebase_auth_api.zzzp
import com.google.android.gms.internal.firebase_auth_api.zzzq
import com.google.android.gms.internal.firebase_auth_api.zzzr
import com.google.android.gms.internal.measurement.l2_2
import com.google.android.gms.internal.measurement.zzbl
import com.google.android.gms.internal.measurement.zzbn
import com.google.android.gms.internal.measurement.zzcy
import com.google.android.gms.internal.measurement.zzkk
import com.google.android.gms.internal.measurement.zzkt
import com.google.android.gms.internal.measurement.zzku
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.measurement.internal.zzgu
import com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzjp
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.auth.internal.zzbw
import com.ironsource.adqualitysdk.sdk.StringFog
import com.mbridge.msdk.MBridgeSDK
import com.mbridge.msdk.out.SDKInitStatusListener

import app.dispatch4.AdQualityLogger
import app.dispatch4.FieldCollector
import app.dispatch4.FieldFilter
import app.dispatch4.FieldPath
import app.dispatch4.NodeMatcher
import app.dispatch4.PathNode
import app.dispatch4.ReflectionUtils
import app.dispatch4.SearchConfig
import app.dispatch4.SearchResult
import app.dispatch4.SearchRuntime
import app.dispatch4.StringUtils
import app.executors.AppHandle
import app.interop.JsonAndBundleHelper
import platform.adapters.GenericAdapter

import actions.ValueAction
import decoding.DecodeOptions
import disposables.DisposableHandle
import disposalhelpers.DisposalHelper
import executors.ExecutorHolder
import filters.Condition
import formatting.BidMessageFormatter
import formatting.GoalVariable
import glidelifecycle.LifecycleBridge
import glidelifecycle.LifecycleRemovalListener
import glideutil.ThreadChecks
import imagedecode.HeaderListener
import imaging.AnimatedDrawableResource
import operators.MaybeOperatorObserver
import ranges.Span
import ranges.SpanEntry
import reactive.MaybeSubscriber
import reactive.SingleSubscriber
import reflection.ClassRef
import registry.Registration
import roomquery.PooledQuery
import searchstate.SearchContext
import serial.Serializer
import serialcache.CacheEntry
import serialcache.SerializerCache
import singleops.PeekOperator
import strings.StringConcat
import support.Helpers

import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.spec.ECPrivateKeySpec
import java.security.spec.ECPublicKeySpec
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.regex.Pattern

import javax.crypto.Mac

import kotlin.jvm.functions.Function1

/**
 * Multi-purpose delegate; [kind] selects which of the implemented callbacks is active.
 */
class TaggedDelegate : zzcgq, MediationAdLoadCallback<MediationAppOpenAd, Any>, zzhr, zzhcv<Any?>, zzfpi, zzfpo,
    zzec<Any?>, zzsz, zzmi, RemoteCall<Api.AnyClient, Any?>, Condition, Continuation<Any?, Any?>, zzjp,
    MaybeSubscriber, SingleSubscriber, SDKInitStatusListener, SerializerCache {

    /**
     * Picks the branch in the methods that switch on it (onSubscribe, onError, onSuccess, q, then,
     * toString, zzb, zza_5); it is set once by a constructor and is a val, so an instance never
     * changes role.
     */
    @JvmField
    val kind: Int

    /**
     * First collaborator; its runtime type depends on the constructor, e.g. a log tag String for
     * the search, a HashMap of request managers, the database, or a curve enum for the HPKE role.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second collaborator, cast per method in the same way, e.g. the FieldPath cache for the
     * search, the HMAC wrapper for HPKE, or the downstream callback for ad mediation.
     */
    @JvmField
    var secondary: Any? = null

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, extra: Any?, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Leaves primary and secondary null, so this form only suits methods that do not read the
     * slots.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(secondary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
    }

    /**
     * Used by forCurve with the HMAC wrapper as secondary and the curve enum as primary, which is
     * the layout f and zza() read.
     */
    constructor(secondary: Any?, flag: Boolean, primary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Kind 21 yields the registry layout used by getOrAddList and findAssignableValues: an ordered
     * key list plus a map from key to list. Every other kind gets a log tag String and a map, the
     * layout findMatch, collectFields and logResult expect (tag plus a cache of FieldPaths keyed
     * by SearchConfig).
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            21 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
            else -> {
                primary = StringFog.decrypt("", "")
                secondary = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * Kind 20: primary maps each lifecycle to its request manager for getOrCreateRequestManager.
     */
    constructor(factory: GenericAdapter) {
        this.kind = 20
        this.primary = HashMap<Any?, Any?>()
        this.secondary = factory
    }

    /**
     * Kind 0: getDependentWorkIds reads the database from primary; secondary holds an
     * EntityAdapter built over the same database.
     */
    constructor(database: WorkDatabase_Impl) {
        this.kind = 0
        this.primary = database
        this.secondary = EntityAdapter(database, false, 0)
    }

    /**
     * Kind 26 takes the else branch of then(), which reads the tenant from primary and the shared
     * state from secondary.
     */
    constructor(recaptchaState: z_2, tenant: String) {
        this.kind = 26
        this.primary = tenant
        this.secondary = recaptchaState
    }

    /**
     * Kind 18: a null app throws before any other work, and primary becomes the app's context only
     * after checkNotDeleted passes.
     */
    constructor(app: AppHandle?) {
        this.kind = 18
        HashSet<Any?>()
        this.secondary = app
        if (app == null) {
            throw RuntimeException("You need to call FirebaseApp.initializeApp() before using Firebase Database.")
        }
        app.checkNotDeleted()
        this.primary = app.context
    }

    /**
     * Kind 29: get() calls the factory in primary and caches its results in the ConcurrentHashMap
     * in secondary.
     */
    constructor(factory: Function1<Any?, Any?>) {
        this.kind = 29
        this.primary = factory
        this.secondary = ConcurrentHashMap<Any?, Any?>()
    }

    /**
     * Kind 22: evaluate() treats primary as the excluded keys and secondary as the span to test
     * against.
     */
    constructor(flag: Boolean, excluded: List<*>, span: Span) {
        this.kind = 22
        this.primary = excluded
        this.secondary = span
    }

    private fun ignoreError(e: Throwable?) {
    }

    private fun ignoreValue(value: Any?) {
    }

    /**
     * Kind 25 stores the disposable once into the observer held in secondary; all other kinds hand
     * it to the downstream SingleSubscriber in primary.
     */
    override fun onSubscribe(disposable: DisposableHandle) {
        when (kind) {
            25 -> {
                DisposalHelper.setOnce(secondary as MaybeOperatorObserver, disposable)
                return
            }
            else -> {
                (primary as SingleSubscriber).onSubscribe(disposable)
                return
            }
        }
    }

    /**
     * Inputs of up to 64 bytes go to the zzta in primary and longer ones to the zztc in secondary;
     * a 64-byte input uses primary, a 65-byte input uses secondary.
     */
    @Throws(GeneralSecurityException::class)
    override fun b(i: Int, bs: ByteArray): ByteArray {
        if (bs.size <= 64) {
            return (primary as zzta).b(i, bs)
        }
        return (secondary as zztc).b(i, bs)
    }

    /**
     * Logs the adapter's class name with the error's code, message and domain, then reports the
     * failure to the callback in primary through three calls; a RemoteException from the callback
     * is caught, so the caller never sees it.
     */
    override fun c(e: AdError) {
        try {
            val canonicalName = (secondary as zzbwv).a.javaClass.canonicalName
            val code = e.a()
            val message = e.b
            val domain = e.c
            zzo.a("${canonicalName}failed to load mediation ad: ErrorCode = $code. ErrorMessage = $message. ErrorDomain = $domain")
            val callback = primary as zzbwa
            callback.t0(e.b())
            callback.m5(e.a(), message)
            callback.zzg(e.a())
        } catch (ex: RemoteException) {
            zzo.a
        }
    }

    /**
     * Forwards to the MaybeSubscriber in primary whatever kind is set.
     */
    override fun onComplete() {
        (primary as MaybeSubscriber).onComplete()
    }

    /**
     * Hands the event to the interceptor in primary; on RemoteException the error goes to the
     * measurement logger only when the service has a measurement instance, otherwise it is
     * dropped.
     */
    override fun e(timestamp: Long, params: Bundle?, origin: String?, name: String?) {
        try {
            (primary as zzcy).r3(timestamp, params, origin, name)
        } catch (ex: RemoteException) {
            val measurement: zzic? = (secondary as AppMeasurementDynamiteService).a
            if (measurement != null) {
                val logger: zzgu = measurement.f
                zzic.l(logger)
                logger.j.b(ex, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Accepts an entry only when its key is not excluded and the spans overlap; testing overlaps
     * in both directions means the entry passes if either span reports an overlap with the other.
     */
    override fun evaluate(o: Any?): Boolean {
        val entry = o as SpanEntry
        val span = secondary as Span
        val entrySpan = entry.span
        return !(primary as List<*>).contains(entry.key) && (entrySpan.overlaps(span) || span.overlaps(entrySpan))
    }

    /** Derives the HPKE shared secret for the encapsulated key [bs] and the recipient key pair. */
    @Throws(GeneralSecurityException::class)
    override fun f(bs: ByteArray, keyPair: zzmk): ByteArray {
        val curve = primary as zzzq
        // The recipient's raw private scalar comes from the key pair and is paired with the domain
        // parameters of the configured curve.
        val privateKeyBytes = keyPair.a.b()
        val privateParams = zzzn.d(curve)
        val privateValue = zznu.a(privateKeyBytes)
        val privateSpec = ECPrivateKeySpec(privateValue, privateParams)
        val engine = zzzr.f
        // The KeyFactory comes from the shared engine, and the same factory call later builds the
        // sender's public key.
        val privateKey = (engine.a.zza_4("") as KeyFactory).generatePrivate(privateSpec) as ECPrivateKey
        val pointFormat = zzzp.UNCOMPRESSED
        val publicParams = zzzn.d(curve)
        // The encapsulated key bs is decoded as an uncompressed point on the same curve; bytes
        // that are not a valid point make this step throw.
        val point = zzzn.e(publicParams.curve, pointFormat, bs)
        val publicSpec = ECPublicKeySpec(point, publicParams)
        // ECDH between the recipient private key and the sender's ephemeral public key gives the
        // raw DH secret.
        val dhSecret = zzzn.f(privateKey, (engine.a.zza_4("") as KeyFactory).generatePublic(publicSpec) as ECPublicKey)
        // The KEM context joins the encapsulated key and the recipient public key bytes, and it
        // becomes part of the expand info.
        val kemContext = zzzi.d(bs, keyPair.b.b())
        // The suite id joins a fixed prefix with the KEM id from zza(), so it differs per curve.
        val suiteId = zzzi.d(zzms.m, zza())
        val hkdf = secondary as k2_2
        // The output length equals the MAC length of the HMAC picked in forCurve: 32 bytes for
        // HmacSha256, 48 for HmacSha384, 64 for HmacSha512.
        val macLength = Mac.getInstance(hkdf.a).macLength
        val charset = zzqu.a
        // The extract input chains a version prefix, the suite id, a label and the DH secret;
        // hkdf.e then extracts it without a salt.
        val labeledIkm = zzzi.d(zzms.o, suiteId, "".toByteArray(charset), dhSecret)
        // Expands the extracted key to macLength bytes; the info starts with an encoding of that
        // length, then the prefix, the suite id, the shared_secret label and the KEM context.
        return hkdf.c(
            macLength,
            hkdf.e(labeledIkm, null),
            zzzi.d(zzms.b(2, macLength), zzms.o, suiteId, "shared_secret".toByteArray(charset), kemContext)
        )
    }

    /**
     * Wraps the flags together with the player's event set and passes them to the analytics
     * listener along with the stored event time.
     */
    override fun g(listener: Any?, flags: zzs) {
        val player = primary as zzpv
        val eventTime = secondary as zzno
        val analyticsListener = listener as zznt
        val events = player.e
        analyticsListener.o(eventTime, zzns(flags, events))
    }

    /**
     * Builds a serializer lazily for each Java class. If two threads race, putIfAbsent keeps the
     * first entry and the other caller returns it, so one class always maps to a single CacheEntry
     * even though the factory may run twice. A null serializer is cached inside its entry as well,
     * so the factory is not called again for that class.
     */
    override fun get(key: ClassRef): Serializer? {
        val cache = secondary as ConcurrentHashMap<Any?, Any?>
        val javaType = Helpers.javaClassOf(key)
        var entry = cache[javaType]
        if (entry == null) {
            entry = CacheEntry((primary as Function1<Any?, Any?>).invoke(key) as Serializer?)
            val existing = cache.putIfAbsent(javaType, entry)
            if (existing != null) {
                entry = existing
            }
        }
        return (entry as CacheEntry).serializer
    }

    /**
     * Returns the ids of work specs whose dependency row names prerequisiteId, or an empty list
     * when there are none.
     */
    fun getDependentWorkIds(prerequisiteId: String?): ArrayList<String?> {
        val query = PooledQuery.acquire(1, "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
        query.bindString(1, prerequisiteId)
        val database: WorkDatabase = primary as WorkDatabase_Impl
        database.b()
        val cursor: Cursor = database.m(query)
        val list: ArrayList<String?>
        try {
            // The list is sized to the cursor's row count before reading column 0 of each row.
            list = ArrayList(cursor.count)
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0))
            }
        } finally {
            // Closing the cursor and releasing the pooled query happen in finally, so both occur
            // even if reading a row throws.
            cursor.close()
            query.release()
        }
        return list
    }

    /**
     * Synchronized because the key list and the map must change together. A repeated key leaves
     * the order unchanged and returns the same list. Because ArrayList and HashMap both accept
     * null, a null key also works.
     */
    @Synchronized
    fun getOrAddList(key: String?): MutableList<Any?> {
        val keys = primary as ArrayList<String?>
        if (!keys.contains(key)) {
            keys.add(key)
        }
        val lists = secondary as HashMap<String?, MutableList<Any?>?>
        var list = lists[key]
        if (list == null) {
            list = ArrayList()
            lists[key] = list
        }
        return list
    }

    /**
     * Writes the call parcel in a fixed order: callback binder, name, the int 0, the string array
     * and a null byte array, then sends it as transaction 1; the remote side reads the fields in
     * this same order.
     */
    override fun l(client: Api.AnyClient, source: TaskCompletionSource<Any?>) {
        val gmsClient: BaseGmsClient<*> = client as zzku
        zzkk.l
        val callback = l2_2(source)
        val service: zzbl = gmsClient.j() as zzkt
        val texts = secondary as Array<String>
        val name = primary as String
        val parcel: Parcel = service.R()
        zzbn.c(parcel, callback)
        parcel.writeString(name)
        parcel.writeInt(0)
        parcel.writeStringArray(texts)
        parcel.writeByteArray(null)
        service.e0(parcel, 1)
    }

    fun getOrCreateRequestManager(
        context: Context,
        glide: com.bumptech.glide.b_2,
        lifecycle: q_2,
        fragmentManager: y0_2,
        isParentVisible: Boolean
    ): com.bumptech.glide.n_2 {
        // The map in primary is a plain HashMap, so it is only safe to touch on the main thread
        // that these assertions require.
        ThreadChecks.assertMainThread()
        ThreadChecks.assertMainThread()
        val managers = primary as HashMap<Any?, Any?>
        val existing = managers[lifecycle] as com.bumptech.glide.n_2?
        if (existing == null) {
            val glideLifecycle = LifecycleBridge(lifecycle)
            val treeNode = JsonAndBundleHelper(this, fragmentManager)
            val manager = com.bumptech.glide.n_2(glide, glideLifecycle, treeNode, context)
            managers[lifecycle] = manager
            glideLifecycle.addListener(LifecycleRemovalListener(this, lifecycle))
            // A parent that is already visible gets onStart at once, because the manager was
            // created after the lifecycle had started.
            if (isParentVisible) {
                manager.onStart()
            }
            return manager
        }
        return existing
    }

    /**
     * Walks the keys in insertion order, so the result follows key order and then entry order
     * within each key. An entry is kept when its data class is a supertype of dataClass and its
     * resource class is a subtype of resourceClass. Example: data String and resource Object take
     * entries registered for CharSequence→Bitmap. Duplicate resource classes are added only once.
     */
    @Synchronized
    fun findAssignableValues(dataClass: Class<*>, resourceClass: Class<*>): ArrayList<Class<*>> {
        val result = ArrayList<Class<*>>()
        val keys = primary as ArrayList<*>
        val size = keys.size
        var index = 0
        while (index < size) {
            val key = keys[index] as String?
            index++
            val entries = (secondary as HashMap<*, *>)[key] as List<*>? ?: continue
            for (entry in entries as List<Registration>) {
                if (entry.dataClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(entry.resourceClass)
                    && !result.contains(entry.resourceClass)
                ) {
                    result.add(entry.resourceClass)
                }
            }
        }
        return result
    }

    /**
     * Kind 25 routes the error to the MaybeSubscriber in primary; every other kind routes it to
     * the SingleSubscriber in primary.
     */
    override fun onError(e: Throwable) {
        when (kind) {
            25 -> {
                (primary as MaybeSubscriber).onError(e)
                return
            }
            else -> {
                (primary as SingleSubscriber).onError(e)
                return
            }
        }
    }

    override fun onInitFail(message: String?) {
        // The failure is reported with adapter error code 105 and the SDK's message.
        val error: AdError = Helpers.createAdapterError(105, message)
        (secondary as InitializationCompleteCallback).d(error.b)
        MintegralMediationAdapter.TAG
        error.toString()
    }

    /**
     * Versions below 1.2.0 complete the callback without touching COPPA. Example: 0.x returns at
     * once; 1.1.5 has minor 1, below 2, and returns; 1.2.0 has minor 2 and patch 0, not below 0,
     * so it goes on; 2.x skips the check. Past the check, a child-directed request configuration
     * sets COPPA before completion.
     */
    override fun onInitSuccess() {
        val context = primary as Context
        val sdk: MBridgeSDK = MintegralMediationAdapter.d
        MobileAds.getRequestConfiguration()
        MobileAds.getRequestConfiguration()
        val version: VersionInfo = MobileAds.getVersion()
        val major = version.a
        if (major <= 1) {
            if (major != 1) {
                (secondary as InitializationCompleteCallback).i()
                return
            }
            val minor = version.b
            if (minor <= 2 && (minor != 2 || version.c < 0)) {
                (secondary as InitializationCompleteCallback).i()
                return
            }
        }
        val config = MobileAds.getRequestConfiguration()
        if (config.ageRestrictedTreatment == AgeRestrictedTreatment.CHILD) {
            sdk.setCoppaStatus(context, true)
        }
        (secondary as InitializationCompleteCallback).i()
    }

    /**
     * Stores the loaded ad on the adapter wrapper and notifies the callback. A RemoteException is
     * caught, so a wrapper around the callback is returned in every case.
     */
    override fun onSuccess_2(ad: MediationAppOpenAd): Any {
        val callback = primary as zzbwa
        try {
            (secondary as zzbwv).k = ad
            callback.zzj()
        } catch (e: RemoteException) {
            zzo.a
        }
        return zzbwl(callback)
    }

    /**
     * Kind 8 ignores the throwable. Other kinds record it on the span, call z(false) on it and
     * hand it to the zzfrg in primary.
     */
    override fun q(t: Throwable) {
        when (kind) {
            8 -> {
            }
            else -> {
                val span = secondary as zzfqw
                span.a(t)
                span.z(false)
                (primary as zzfrg).a(span)
            }
        }
    }

    /** Checks one node of the object graph and descends into its fields or elements. */
    fun searchFields(node: PathNode?, context: SearchContext, depth: Int): SearchResult? {
        val value = node!!.value()
        val visited = context.visited as HashSet<Any?>
        val found = context.found as HashSet<Any?>
        val settings = context.settings as a_2
        val config = settings.b as SearchConfig
        val contains = visited.contains(value)
        var result: SearchResult? = null
        // A value already visited or already found is neither tested nor entered, which ends
        // cycles and repeat hits.
        if (!contains && !found.contains(value)) {
            val matchDepth = config.matchDepth
            var index = 0
            // Only nodes at or below matchDepth are tested. A matcher that throws counts as no
            // match.
            if (depth >= matchDepth) {
                val matcher = settings.c as NodeMatcher
                var matched = false
                try {
                    matched = matcher.matches(node)
                } catch (e: Exception) {
                }
                if (matched) {
                    // In collect-all mode the node and its value are recorded. The node is still
                    // returned, so its contents are not searched, while callers keep going because
                    // collectAll is set.
                    if (context.collectAll) {
                        (context.results as HashSet<Any?>).add(node)
                        found.add(value)
                    }
                    return node
                }
            }
            // A weak reference is followed only when its referent is still alive, depth has
            // reached weakRefDepth and the referent's class is a target class; its fields are then
            // walked one level deeper.
            if (value is WeakReference<*>) {
                if (value.get() != null && depth >= config.weakRefDepth) {
                    val referent = value.get()
                    val targets = config.targetClasses
                    if (if (referent != null) ReflectionUtils.isTargetClass(referent.javaClass, targets) else false) {
                        return collectFields(value.get(), context, depth + 1, node)
                    }
                }
            }
            val targets = config.targetClasses
            // Objects of target classes are searched field by field at depth+1; anything else is
            // treated as a possible container.
            if (if (value != null) ReflectionUtils.isTargetClass(value.javaClass, targets) else false) {
                result = collectFields(value, context, depth + 1, node)
            } else {
                // With skipVisited, a container is marked so that a second route to it is not
                // searched again.
                if (config.skipVisited && value != null) {
                    visited.add(value)
                }
                // Each container kind opens only once depth reaches its own threshold; null means
                // not a container or not yet allowed, and the search ends at this node.
                val children = toIterableList(value, depth >= config.listDepth, depth >= config.mapDepth, depth >= config.arrayDepth)
                val path = context.path as FieldPath
                if (children != null) {
                    val size = children.size
                    result = null
                    while (index < size) {
                        val child = children[index]
                        index++
                        val childNode: PathNode? = if (value != null) {
                            if (value is Collection<*>) {
                                PathNode(value, child, node)
                            } else if (value is Map<*, *>) {
                                PathNode(value, child, node)
                            } else if (value.javaClass.isArray) {
                                PathNode(ArrayList<Any?>(children), child, node)
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                        val level = path.index
                        val levels = path.levels
                        // Before each child, a new empty level is pushed after the current one, so
                        // any fields that collectFields reaches below it are recorded there.
                        path.index = level + 1
                        levels.add(path.index, ArrayList<Any?>())
                        // Container elements are searched at the same depth; only stepping into
                        // fields raises depth, so a list at depth 2 has its elements tested at
                        // depth 2.
                        result = searchFields(childNode, context, depth)
                        if (result != null && !context.collectAll) {
                            return result
                        }
                        // After a child fails, its level is popped. On success the level stays, so
                        // context.path keeps the route that led to the match.
                        levels.removeAt(path.index)
                        path.index--
                    }
                }
            }
        }
        return result
    }

    /** Follows a previously recorded field path starting at [depth]. */
    fun searchPath(node: PathNode?, path: FieldPath, depth: Int): SearchResult? {
        val levels = path.levels
        // When every recorded level has been used, the current node is the result.
        if (depth < levels.size) {
            val fields = levels[depth] as List<*>
            val value = node!!.value()
            // All container kinds are opened here whatever the config says, because the recorded
            // path already proved the route.
            val children = toIterableList(value, true, true, true)
            // A non-container where the path expects one means the graph changed; the mismatch is
            // logged and null returned.
            if (children == null) {
                val tag = primary as String
                StringFog.decrypt("", "")
                value!!.javaClass.toString()
                AdQualityLogger.logDebug(tag)
                return null
            }
            val size = children.size
            var index = 0
            while (index < size) {
                var current = children[index]
                index++
                try {
                    var childNode: PathNode? = if (value != null) {
                        if (value is Collection<*>) {
                            PathNode(value, current, node)
                        } else if (value is Map<*, *>) {
                            PathNode(value, current, node)
                        } else if (value.javaClass.isArray) {
                            PathNode(ArrayList<Any?>(children), current, node)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    // Replays this level's field chain on the element, unwrapping weak references,
                    // and links each hop as a PathNode.
                    for (field in fields as List<Field>) {
                        val next = if (WeakReference::class.java.isAssignableFrom(field.type))
                            (field.get(current) as WeakReference<*>).get() else field.get(current)
                        childNode = PathNode(field, current, childNode)
                        current = next
                    }
                    // The first element whose chain completes goes on to the next level. Any
                    // exception, for example a field that does not belong to the element or a null
                    // along the way, drops that element and moves on.
                    if (childNode != null) {
                        return searchPath(childNode, path, depth + 1)
                    }
                } catch (e: Exception) {
                }
            }
            return null
        }
        return node
    }

    @Throws(ApiException::class, RecaptchaException::class)
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            // When the response bundle holds the google.messenger key, rpc.c is called again with
            // the original data and that chained task is returned; otherwise the input task is
            // returned unchanged, including failures.
            23 -> {
                val rpc = primary as Rpc
                val data = secondary as Bundle
                var result: Task<*> = task
                if (task.isSuccessful) {
                    val response = task.result as Bundle?
                    if (response != null && response.containsKey("google.messenger")) {
                        result = rpc.c(data).onSuccessTask(ExecutorHolder.sharedExecutor, GenericAdapter.successContinuation)
                    }
                }
                return result
            }
            else -> {
                val resultTask: Task<RecaptchaTasksClient>
                // A failed lookup becomes a failed task carrying the original exception's message,
                // which Preconditions.h requires to be non-null.
                if (!task.isSuccessful) {
                    val exception = task.exception
                    Preconditions.h(exception)
                    val message = exception!!.message
                    Preconditions.h(message)
                    resultTask = Tasks.forException(zzbw(message))
                } else {
                    val response = task.result as zzaib
                    val siteKeyPath = response.a
                    // When v0_2.v accepts the site key path, the result is a failure naming the
                    // tenant held in primary.
                    if (v0_2.v(siteKeyPath)) {
                        val s = StringConcat.concat("No Recaptcha Enterprise siteKey configured for tenant/project ", primary as String)
                        resultTask = Tasks.forException(zzbw(s))
                    } else {
                        val separator = w1_2('/')
                        val strategy = zzw()
                        strategy.a = separator
                        // The path is split on '/', and only exactly four parts yield a key, the
                        // last one; "projects/p/keys/k" gives "k", while a three- or five-part
                        // path gives null and an invalid-format failure.
                        val parts = zzt(strategy).b(siteKeyPath)
                        val siteKey: String? = if (parts.size != 4) {
                            null
                        } else {
                            parts[3] as String
                        }
                        if (TextUtils.isEmpty(siteKey)) {
                            val s = "Invalid siteKey format " + siteKeyPath
                            resultTask = Tasks.forException(Exception(s))
                        } else {
                            val state = secondary as z_2
                            val app = state.d as AppHandle
                            app.checkNotDeleted()
                            val application = app.context as Application
                            resultTask = Recaptcha.fetchTaskClient(application, siteKey!!)
                            val lockedState = secondary as z_2
                            val tenant = primary as String
                            // The response and the pending client task are stored under the
                            // state's lock, with the task keyed by tenant in the map b.
                            synchronized(lockedState.a) {
                                lockedState.c = response
                                (lockedState.b as HashMap<Any?, Any?>)[tenant] = resultTask
                            }
                        }
                    }
                }
                return resultTask
            }
        }
    }

    override fun toString(): String {
        when (kind) {
            // Kind 1 prints the first nine strengthVector entries, each followed by a space, and
            // then the variable after "] "; a null variable leaves the list part empty. Other
            // kinds use the default.
            1 -> {
                val variable = primary as GoalVariable?
                var s = ""
                if (variable != null) {
                    for (i in 0 until 9) {
                        s = BidMessageFormatter.builderOf(s).append((primary as GoalVariable).strengthVector[i]).append(" ").toString()
                    }
                }
                return BidMessageFormatter.builderWith(s, "] ").append(primary as GoalVariable?).toString()
            }
            else -> return super.toString()
        }
    }

    /** Looks for a matching node below [target], trying the cached field path for its class first. */
    fun findMatch(target: Any, settings: a_2): SearchResult? {
        var current: Any? = target
        val tag = primary as String
        val startTime = System.currentTimeMillis()
        val targetClass = target.javaClass
        val config = settings.b as SearchConfig
        // rootClass is written on the config before the config is used as the cache key.
        config.rootClass = targetClass
        val cache = secondary as HashMap<Any?, Any?>
        val cachedPath = cache[config] as FieldPath?
        if (cachedPath != null) {
            var result: SearchResult?
            try {
                // The first level starts from target itself, because the root is an object, not a
                // container; searchPath then resumes at level 1.
                val iterator = (cachedPath.levels[0] as List<*>).iterator()
                var node: PathNode? = null
                while (iterator.hasNext()) {
                    val field = iterator.next() as Field
                    val next = if (WeakReference::class.java.isAssignableFrom(field.type))
                        (field.get(current) as WeakReference<*>).get() else field.get(current)
                    node = PathNode(field, current, node)
                    current = next
                }
                result = searchPath(node, cachedPath, 1)
            } catch (e: Exception) {
                StringFog.decrypt("", "")
                AdQualityLogger.logError(tag, tag, null, false)
                result = null
            }
            // A replayed result must still satisfy the matcher, since the values along the path
            // may have changed since it was cached.
            if (result != null) {
                val matcher = settings.c as NodeMatcher
                var matched = false
                try {
                    matched = matcher.matches(result)
                } catch (e: Exception) {
                }
                if (matched) {
                    logResult(
                        result, target,
                        StringUtils.join(
                            "", "",
                            StringBuilder()
                                .append(StringFog.decrypt("", ""))
                                .append(System.currentTimeMillis() - startTime)
                        )
                    )
                    return result
                }
            }
            // A cached path that no longer leads to a match is logged and evicted, and control
            // falls through to a full search.
            target.toString()
            StringFog.decrypt("", "")
            AdQualityLogger.logDebug(tag)
            cache.remove(config)
        }
        // The full search starts at depth 0 with a fresh context; the log summaries carry elapsed
        // milliseconds and the count of visited objects.
        val context = SearchContext(settings)
        val visited = context.visited as HashSet<*>
        val result = collectFields(target, context, 0, null)
        if (result != null) {
            logResult(
                result, target,
                StringUtils.join(
                    "", "",
                    StringBuilder().append(StringFog.decrypt("", ""))
                        .append(System.currentTimeMillis() - startTime)
                        .append(StringFog.decrypt("", "")).append(visited.size)
                )
            )
            // Caching the path that found the match lets the next call with the same config try it
            // first through searchPath.
            cache[config] = context.path as FieldPath
            return result
        }
        logResult(
            null, target,
            StringUtils.join(
                "", "",
                StringBuilder().append(StringFog.decrypt("", ""))
                    .append(System.currentTimeMillis() - startTime)
                    .append(StringFog.decrypt("", "")).append(visited.size)
            )
        )
        return null
    }

    /** Walks the fields of [target] (and of some superclasses) and searches each of them. */
    fun collectFields(target: Any?, context: SearchContext, depth: Int, parent: PathNode?): SearchResult? {
        val settings = context.settings as a_2
        val visited = context.visited as HashSet<Any?>
        // Recursion stops when depth equals maxDepth, at a null target, or at an object already
        // visited; since depth rises by one per call, starting below maxDepth bounds it.
        if (depth != (settings.b as SearchConfig).maxDepth && target != null && !visited.contains(target)) {
            // Activities are entered only as the root (depth 0), never as a nested value.
            if (depth > 0 && target is Activity) {
                return null
            }
            // Marking the target visited before its fields are walked ends cycles that lead back
            // to it.
            visited.add(target)
            try {
                val filter = settings.d as FieldFilter?
                val fields: Array<Field?>
                // With a filter, only the named fields are taken; otherwise the declared fields
                // are taken along with those of up to superclassCount ancestors once depth reaches
                // superclassStartDepth.
                if (filter != null) {
                    SearchRuntime.getInstance().state
                    val names = filter.fieldNames as List<*>
                    fields = FieldCollector.collectFields(target.javaClass, true, -1, names)
                } else {
                    var type: Class<*>? = target.javaClass
                    val config = settings.b as SearchConfig
                    val levels = if (depth >= config.superclassStartDepth) config.superclassCount else 0
                    var collected: Array<Field?> = type!!.declaredFields
                    var level = 0
                    // Example: superclassCount 2 and C extends B extends A gives the fields of C,
                    // then B, then A; the loop ends early when the chain runs out.
                    while (type != null && level != levels) {
                        type = type.superclass
                        if (type != null) {
                            val declared = type.declaredFields
                            ReflectionUtils.TAG
                            val length = collected.size
                            val length1 = declared.size
                            val merged = arrayOfNulls<Field>(length + length1)
                            System.arraycopy(collected, 0, merged, 0, length)
                            System.arraycopy(declared, 0, merged, length, length1)
                            collected = merged
                        }
                        level++
                    }
                    fields = collected
                }
                val path = context.path as FieldPath
                val length = fields.size
                for (index in 0 until length) {
                    val field = fields[index]!!
                    // Setting accessible lets private and protected fields be read.
                    field.isAccessible = true
                    (path.levels[path.index] as MutableList<Any?>).add(field)
                    val result = searchFields(PathNode(field, target, parent), context, depth)
                    if (result != null && !context.collectAll) {
                        return result
                    }
                    (path.levels[path.index] as MutableList<Any?>).remove(field)
                }
            } catch (e: Throwable) {
                // Any Throwable while walking fields is logged under the tag, and the method
                // returns null.
                val tag = primary as String
                StringFog.decrypt("", "")
                AdQualityLogger.logError(tag, tag, null, false)
            }
        }
        return null
    }

    fun logResult(result: SearchResult?, target: Any?, summary: String?) {
        val tag = primary as String
        // With a result, the matched node's value follows the target and the summary; without one
        // only the target is rendered. Both cases end in an info log under the tag.
        if (result != null) {
            val builder = StringBuilder()
            builder.append(target)
            StringUtils.appendAll("", "", summary, builder)
            builder.append(StringFog.decrypt("", "")).append((result as PathNode).value())
            AdQualityLogger.logInfo(tag)
            return
        }
        Objects.toString(target)
        StringFog.decrypt("", "")
        AdQualityLogger.logInfo(tag)
    }

    override fun zza_7(): zzhs {
        zzcku.w
        // Wraps the upstream source with a source reading the byte array in secondary, passing the
        // array's full length.
        val upstream = (primary as zzhr).zza_7()
        val data = secondary as ByteArray
        val source = zzhn(data)
        val length = data.size
        return j9_2(source, length, upstream)
    }

    override fun zzb(o: Any?) {
        when (kind) {
            // Kind 8 calls X on the target with the name and the zzbqh it stores; every other kind
            // does nothing.
            8 -> {
                (o as zzclm).X(primary as String, secondary as zzbqh)
                return
            }
            else -> return
        }
    }

    override fun zza(o: Any?): Any? {
        val buffer = primary as zzele
        val ping = secondary as zzelg
        val database = o as SQLiteDatabase
        val values = ContentValues()
        values.put("timestamp", ping.a)
        values.put("gws_query_id", ping.b)
        values.put("url", ping.c)
        // event_state is stored one below ping.d, so a ping with d = 1 is written as 0.
        values.put("event_state", ping.d - 1)
        database.insert("offline_buffered_pings", null, values)
        com.google.android.gms.ads.internal.zzt.C.c
        val context = buffer.a
        // After the insert, work scheduling is requested when the helper is available; a
        // RemoteException there is reported through zze and the call still returns null.
        val workManagerUtil: zzbo? = com.google.android.gms.ads.internal.util.zzs.b(context)
        if (workManagerUtil != null) {
            try {
                workManagerUtil.zzf(ObjectWrapper(context))
            } catch (e: RemoteException) {
                zze.i()
            }
        }
        return null
    }

    override fun onSuccess(value: Any?) {
        when (kind) {
            25 -> {
                (primary as MaybeSubscriber).onSuccess(value)
                return
            }
            else -> {
                // The peek action runs before downstream sees the value. If it throws, downstream
                // gets onError instead and never gets onSuccess.
                val downstream = primary as SingleSubscriber
                try {
                    ((secondary as PeekOperator).onSuccessAction as ValueAction).accept(value)
                } catch (e: Throwable) {
                    com.facebook.appevents.n_2.t(e)
                    downstream.onError(e)
                    return
                }
                downstream.onSuccess(value)
                return
            }
        }
    }

    override fun zza_5() {
        when (kind) {
            // Kind 5 logs that the promise was rejected, fails the pending result with zzbup and
            // then calls d on the zzbug; every other kind calls z2 on the task's c with the stored
            // callback.
            5 -> {
                zze.h("callJs > getEngine: Promise rejected")
                val error = zzbup("Unable to obtain a JavascriptEngine.")
                (primary as zzcgo).b(error)
                (secondary as zzbug).d()
                return
            }
            else -> {
                val task = primary as zzerz
                val callback = secondary as zzbjw
                task.c.z2(callback)
                return
            }
        }
    }

    /** HPKE KEM identifier for the configured curve. */
    @Throws(GeneralSecurityException::class)
    override fun zza(): ByteArray {
        // The KEM id follows the curve in primary, and any curve other than the three NIST ones
        // throws.
        return when (primary as zzzq) {
            zzzq.NIST_P256 -> zzms.c
            zzzq.NIST_P384 -> zzms.d
            zzzq.NIST_P521 -> zzms.e
            else -> throw GeneralSecurityException("Could not determine HPKE KEM ID")
        }
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimatedDrawable(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: DecodeOptions?
        ): AnimatedDrawableResource {
            // The header listener receives the requested size and options before decoding.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            // Only animated results are accepted; a still drawable fails with IOException.
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedDrawableResource(drawable, 1)
        }

        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun forCurve(curveType: zzzq): TaggedDelegate {
            return when (curveType) {
                zzzq.NIST_P256 -> TaggedDelegate(k2_2("HmacSha256"), false, zzzq.NIST_P256, 15)
                zzzq.NIST_P384 -> TaggedDelegate(k2_2("HmacSha384"), false, zzzq.NIST_P384, 15)
                zzzq.NIST_P521 -> TaggedDelegate(k2_2("HmacSha512"), false, zzzq.NIST_P521, 15)
                else -> throw GeneralSecurityException("invalid curve type: $curveType")
            }
        }

        /** Returns the first String field of [clazz] or its superclasses whose value matches [pattern]. */
        @JvmStatic
        fun findStringFieldMatching(`object`: Any?, clazz: Class<*>?, pattern: String?): String? {
            // The recursion ends at a null class or at Object, so fields declared on Object are
            // never read.
            if (clazz != null && clazz != Any::class.java) {
                val stringFields = ArrayList<Field>()
                val declaredFields = clazz.declaredFields
                for (field in declaredFields) {
                    if (field.type == String::class.java) {
                        stringFields.add(field)
                    }
                }
                val fields = stringFields.toTypedArray()
                for (field in fields) {
                    field.isAccessible = true
                    try {
                        val value = field.get(`object`) as String?
                        if (value != null && Pattern.compile(pattern).matcher(value).matches()) {
                            return value
                        }
                    } catch (e: Exception) {
                    }
                }
                // The subclass's fields are tried before those of its superclass, so the most
                // derived match wins.
                return findStringFieldMatching(`object`, clazz.superclass, pattern)
            }
            return null
        }

        @JvmStatic
        fun toIterableList(`object`: Any?, analyzeLists: Boolean, analyzeMaps: Boolean, analyzeArrays: Boolean): ArrayList<Any?>? {
            if (`object` != null) {
                // The checks run in order, and each applies only when its flag is set; otherwise
                // the method returns null.
                if (`object` is Collection<*> && analyzeLists) {
                    return ArrayList<Any?>(`object`)
                }
                if (`object`.javaClass.isArray && analyzeArrays) {
                    // Array elements are read one by one through reflection, so primitive arrays
                    // are boxed into the list too.
                    return ArrayList<Any?>(List(java.lang.reflect.Array.getLength(`object`)) { java.lang.reflect.Array.get(`object`, it) })
                }
                if (`object` is Map<*, *> && analyzeMaps) {
                    // Map values come first and then keys, so {a=1} yields [1, a].
                    val list = ArrayList<Any?>(`object`.values)
                    list.addAll(`object`.keys)
                    return list
                }
            }
            return null
        }
    }
}
