/*
 * Bundles many unrelated callback, provider and wrapper roles into one class whose instances
 * differ only by an integer kind and the target object they hold. Each constructor fixes kind and
 * target, and some create the target themselves: a SecureStore, a deque, a Bundle, an
 * AtomicReference, shared preferences or an app events logger. Every method casts target to the
 * one type it needs without checking, so an instance works only with the methods that match how it
 * was built. get() and onApplyInsets() also branch on kind. The companion keeps one lazily started
 * background Handler that every caller shares.
 */
package app.dispatch4

import android.app.BroadcastOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import sdkcopy.androidx.appcompat.widget.ActionMenuView
import sdkcopy.androidx.appcompat.widget.Toolbar

import app.AppInstance
import callbacks.RecaptchaCallback
import compat.BroadcastHelper
import config.Clock
import config.SchedulerModule
import connection.LazySupplier
import core.Repository
import core.TokenChangeListener
import coroutines.CancellableTaskContinuation
import encoding.ByteEncoding
import events.EventSink
import typefaces.TypefaceCallback
import holder.ValueHolder
import inject.InstanceFactory
import inject.ValueProvider
import insets.InsetsListener
import insets.WindowInsetsState
import measurement.ComponentModule
import measurement.NetworkResponseListener
import menu.MenuCallback
import menu.MenuModel
import modules.ExecutorModule
import modules.MetadataModule
import persistence.EventsDatabase
import pool.PoolEntry
import providers.InstanceProvider
import provision.ContextProvider
import receiver.ResultCallback
import recaptcha.TokenResult
import rpc.Headers
import rpc.MetadataKey
import secure.SecureStore
import services.ContextHolder
import services.ContextService
import text.TextHelper
import toolbar.ToolbarMenuListener
import util.Assertions

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.internal.i0_2
import sdkcopy.com.google.android.gms.common.api.internal.zabu
import com.google.android.gms.internal.firebase_auth_api.t0
import com.google.android.gms.internal.firebase_auth_api.zzaju
import com.google.android.gms.internal.firebase_auth_api.zzakb
import com.google.android.gms.internal.firebase_auth_api.zzaky
import com.google.android.gms.internal.firebase_auth_api.zzamv
import com.google.android.gms.internal.firebase_auth_api.zzcp
import sdkcopy.com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import sdkcopy.com.google.android.material.appbar.CollapsingToolbarLayout
import sdkcopy.com.google.android.material.floatingtoolbar.FloatingToolbarLayout
import com.ironsource.adqualitysdk.sdk.StringFog
import com.ironsource.adqualitysdk.sdk.i.u13d0

import java.io.IOException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

import org.json.JSONException
import org.json.JSONObject

class DispatchHolder : MenuCallback, zabu, InsetsListener, RecaptchaCallback, LazySupplier, ResultCallback,
    TokenChangeListener, TypefaceCallback, InstanceProvider, NetworkResponseListener, InstanceFactory,
    OnCompleteListener<Any?>, Continuation<Any?, Any?> {

    // Selects which of the shared callbacks' behaviours this instance runs.
    @JvmField
    val kind: Int

    /**
     * The object every method acts on. Its runtime type must match the method being called,
     * because each method casts it directly and a mismatch throws ClassCastException.
     */
    @JvmField
    var target: Any? = null

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * General form for a target the caller already holds. kind must agree with the target's type
     * wherever get() or onApplyInsets() branch on it.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 0 with a SecureStore target, the form that read(), write() and remove() expect.
     */
    constructor(context: Context, sharedPrefsName: String, assetsJsonName: String) {
        this.kind = 0
        this.target = SecureStore(context, sharedPrefsName, assetsJsonName)
    }

    constructor(source: zzcp, kind: Int) {
        this.kind = 8
        this.target = source
    }

    /**
     * Kind 7 wraps the output used by writeField() and writeMessage(). A null output throws before
     * anything is stored, and output.a is then pointed back at this instance.
     */
    constructor(output: zzaky?) {
        this.kind = 7
        if (output == null) {
            throw NullPointerException("output")
        }
        this.target = output
        output.a = this
    }

    /**
     * Creates a target suited to the kind. Kind 4 gets a shared preferences file, 10 an empty
     * ArrayDeque that release() uses as its pool, 12 an empty Bundle, and any other kind an
     * AtomicReference holding null.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                target = com.facebook.t_2.a()
                    .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0)
            }

            10 -> {
                target = ArrayDeque<Any?>(0)
            }

            12 -> {
                target = Bundle()
            }

            else -> {
                target = AtomicReference<Any?>(null)
            }
        }
    }

    /**
     * Kind 5 wraps the app events logger used by logEvent(). The one-argument form passes a null
     * application id.
     */
    constructor(context: Context) {
        this.kind = 5
        this.target = com.facebook.appevents.l_2(context, null)
    }

    constructor(context: Context, applicationId: String?) {
        this.kind = 5
        this.target = com.facebook.appevents.l_2(context, applicationId)
    }

    /**
     * Kind 24 keeps only the provider, and get() later reads the scheduler from the provider's
     * value.
     */
    constructor(module: ComponentModule, provider: ValueProvider) {
        this.kind = 24
        this.target = provider
    }

    /**
     * Resolves a value by kind. Kind 18 builds an EventsDatabase; kinds 24, 25 and 26 unwrap a
     * scheduler, clock or executor, pass it to j_2.d, then return it. Every other kind builds
     * request headers from a MetadataModule target.
     */
    override fun get(): Any? {
        when (kind) {
            18 -> {
                // The context is fetched from the provider on every call, so each call constructs
                // a new EventsDatabase object.
                val context = (target as ContextProvider).get() as Context
                return EventsDatabase(context, "com.google.android.datatransport.events", EventsDatabase.schemaVersion)
            }

            24 -> {
                val scheduler = ((target as ValueProvider).get() as SchedulerModule).scheduler
                com.facebook.appevents.j_2.d(scheduler)
                return scheduler
            }

            25 -> {
                val clock = (target as ValueHolder).value as Clock
                com.facebook.appevents.j_2.d(clock)
                return clock
            }

            26 -> {
                val executor = (target as ExecutorModule).executor as Executor
                com.facebook.appevents.j_2.d(executor)
                return executor
            }

            else -> {
                // Builds the API key, package and signing certificate headers.
                val module = target as MetadataModule
                val marshaller = Headers.asciiMarshaller
                val apiKeyHeader = MetadataKey("X-Goog-Api-Key", marshaller)
                val packageHeader = MetadataKey("X-Android-Package", marshaller)
                val certHeader = MetadataKey("X-Android-Cert", marshaller)
                val headers = Headers()
                val app = module.app as AppInstance
                app.checkNotDeleted()
                val context = app.context
                val packageName = context.packageName
                app.checkNotDeleted()
                headers.put(apiKeyHeader, app.options.apiKey)
                headers.put(packageHeader, packageName)
                app.checkNotDeleted()
                val packageManager = context.packageManager
                var certificateHash: String? = null
                try {
                    // 64 is PackageManager.GET_SIGNATURES, which fills packageInfo.signatures.
                    // Only the first signature is hashed.
                    val packageInfo: PackageInfo? = packageManager.getPackageInfo(packageName, 64)
                    if (packageInfo != null) {
                        val signatures = packageInfo.signatures
                        if (signatures != null && signatures.isNotEmpty()) {
                            val signature: Signature? = signatures[0]
                            if (signature != null) {
                                val bytes = signature.toByteArray()
                                try {
                                    // SHA-1 yields 20 bytes, which hex encoding turns into a
                                    // 40-character header value.
                                    val digest = MessageDigest.getInstance("SHA1").digest(bytes)
                                    certificateHash = ByteEncoding.hex.caseVariant().encode(digest)
                                } catch (ignored: NoSuchAlgorithmException) {
                                }
                            }
                        }
                    }
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
                // The certificate header is left out when the signature can't be read.
                if (certificateHash != null) {
                    headers.put(certHeader, certificateHash)
                }
                return headers
            }
        }
    }

    /**
     * Recalculates only when updateTypeface returns true, so a callback that changes nothing does
     * no further work.
     */
    override fun applyTypeface(typeface: Typeface?) {
        val helper = target as TextHelper
        if (helper.updateTypeface(typeface)) {
            helper.recalculate(false)
        }
    }

    /**
     * Kind 9 updates a CollapsingToolbarLayout and any other kind a FloatingToolbarLayout.
     */
    override fun onApplyInsets(view: View?, insets: WindowInsetsState): WindowInsetsState {
        when (kind) {
            9 -> {
                val layout = target as CollapsingToolbarLayout
                // A layout that does not fit system windows stores null. The Objects.equals check
                // skips requestLayout when the stored value is unchanged.
                val applied = if (layout.fitsSystemWindows) insets else null
                if (!Objects.equals(layout.E, applied)) {
                    layout.E = applied
                    layout.requestLayout()
                }
                // Returns the insets with system window insets consumed, not the insets as
                // received.
                return insets.impl.consumeSystemWindowInsets()
            }

            else -> {
                val layout = target as FloatingToolbarLayout
                // Insets are read only when at least one of the four flags is set. Otherwise the
                // stored values stay as they were, and the insets are returned untouched.
                if (layout.a || layout.c || layout.b || layout.d) {
                    val values = insets.impl.getInsets(655)
                    layout.f = values.bottom
                    layout.g = values.top
                    layout.i = values.right
                    layout.h = values.left
                    layout.a()
                }
                return insets
            }
        }
    }

    /**
     * Handles the deferred deep link reply. After a successful status, the fetched flag is set and
     * the JSON must carry a deeplink that some activity can open. Then a campaign event is logged,
     * the link and timestamp are saved, and a broadcast is sent.
     */
    override fun onResponse(code: Int, error: Throwable?, body: ByteArray?) {
        val scion = target as zzic
        val logger = scion.f
        // Success needs status 200, 204 or 304 and no error. For example, 200 with an exception
        // fails here, and so does 404 without one.
        if ((code != 200 && code != 204 && code != 304) || error != null) {
            zzic.l(logger)
            logger.j.c(code, error, "Network Request for Deferred Deep Link failed. response, exception")
            return
        }
        val settings = scion.e
        zzic.j(settings)
        // This is set before the body is examined, so an empty or unparseable response still
        // counts as fetched.
        settings.deferredDeepLinkFetched.set(true)
        if (body == null || body.isEmpty()) {
            zzic.l(logger)
            logger.n.a("Deferred Deep Link response empty.")
            return
        }
        // Kotlin's String(ByteArray) decodes the body as UTF-8.
        val response = String(body)
        try {
            val json = JSONObject(response)
            val deepLink = json.optString("deeplink", "")
            if (TextUtils.isEmpty(deepLink)) {
                zzic.l(logger)
                logger.n.a("Deferred Deep Link is empty.")
                return
            }
            val gclid = json.optString("gclid", "")
            val gbraid = json.optString("gbraid", "")
            val gadSource = json.optString("gad_source", "")
            // A missing timestamp becomes 0.0.
            val timestamp = json.optDouble("timestamp", 0.0)
            val bundle = Bundle()
            val component = scion.i
            zzic.j(component)
            val owner = component.owner as zzic
            if (!TextUtils.isEmpty(deepLink)) {
                val context = owner.a
                // The link is accepted only if at least one activity resolves a VIEW intent for
                // it. Otherwise control falls through to the validation failure log below.
                val activities = context.packageManager
                    .queryIntentActivities(Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0)
                if (activities != null && !activities.isEmpty()) {
                    if (!TextUtils.isEmpty(gbraid)) {
                        bundle.putString("gbraid", gbraid)
                    }
                    if (!TextUtils.isEmpty(gadSource)) {
                        bundle.putString("gad_source", gadSource)
                    }
                    // gclid is always put, even when empty, while gbraid and gad_source are added
                    // only when non-empty.
                    bundle.putString("gclid", gclid)
                    bundle.putString("_cis", "ddp")
                    // The _cmp event is logged with origin auto before the link is saved, so the
                    // event stands even if saving fails.
                    scion.m.G("auto", "_cmp", bundle)
                    if (!TextUtils.isEmpty(deepLink)) {
                        try {
                            val editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit()
                            editor.putString("deeplink", deepLink)
                            // SharedPreferences has no double type, so the timestamp is stored as
                            // its raw IEEE 754 bits in a long. A reader needs Double.fromBits to
                            // recover it.
                            editor.putLong("timestamp", timestamp.toRawBits())
                            // A failed commit returns without a broadcast or a log entry.
                            if (!editor.commit()) {
                                return
                            }
                        } catch (e: RuntimeException) {
                            val componentLogger = (component.owner as zzic).f
                            zzic.l(componentLogger)
                            componentLogger.g.b(e, "Failed to persist Deferred Deep Link. exception")
                            return
                        }
                        val intent = Intent("android.google.analytics.action.DEEPLINK_ACTION")
                        val broadcastContext = owner.a
                        // Below API 34 a plain broadcast is sent. From 34 on, it goes through
                        // BroadcastHelper with options built from BroadcastOptions.makeBasic().
                        if (Build.VERSION.SDK_INT < 34) {
                            broadcastContext.sendBroadcast(intent)
                            return
                        }
                        BroadcastHelper.sendBroadcast(
                            broadcastContext,
                            intent,
                            BroadcastHelper.prepare(BroadcastOptions.makeBasic()).toBundle()
                        )
                        return
                    }
                    return
                }
            }
            // Reached when no activity resolves the deep link; the gclid, gbraid and link are
            // logged.
            zzic.l(logger)
            logger.j.d("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink)
        } catch (e: JSONException) {
            zzic.l(logger)
            logger.g.b(e, "Failed to parse the Deferred Deep Link response. exception")
        }
    }

    /**
     * Only result code 2 is handled. The bundle must then be non-null or !! throws, and its events
     * string, which may be null, goes to the sink.
     */
    override fun onReceiveResult(code: Int, data: Bundle?) {
        if (code == 2) {
            (target as EventSink).onEvents(data!!.getString("events"))
        }
    }

    /**
     * Bridges a Task to a coroutine continuation. An exception wins first, then cancellation, then
     * the successful result.
     */
    override fun onComplete(task: Task<Any?>) {
        val continuation = target as CancellableTaskContinuation<Any?>
        val exception = task.exception
        if (exception == null) {
            if (task.isCanceled) {
                continuation.cancel(null)
                return
            }
            continuation.resumeWith(Result.success(task.result))
            return
        }
        continuation.resumeWith(Result.failure(exception))
    }

    /**
     * The token is stored on the connection first. If connected, a non-null token is sent and a
     * null one triggers an unappcheck action; the two assertions restate that state. When not
     * connected, the token is only stored.
     */
    override fun onTokenChange(token: String?) {
        val repository = target as Repository
        repository.logger.debug("App check token changed, triggering app check token refresh", null)
        val connection = repository.connection
        connection.logger.debug("App check token refreshed.", null)
        connection.appCheckToken = token
        if (connection.isConnected()) {
            if (token != null) {
                connection.sendAppCheckToken(false)
                return
            }
            Assertions.hardAssert(connection.isConnected(), "Must be connected to send unauth.")
            Assertions.hardAssert(connection.appCheckToken == null, "App check token must not be set.")
            connection.sendAction("unappcheck", false, Collections.emptyMap<String, Any>(), null)
        }
    }

    /**
     * Logs only when h0_2.c() returns true, and drops the event otherwise.
     */
    fun logEvent(bundle: Bundle?, name: String?) {
        if (com.facebook.h0_2.c()) {
            (target as com.facebook.appevents.l_2).g(bundle, name)
        }
    }

    /**
     * Synchronized on this instance because ArrayDeque is not thread-safe. Key and value are
     * cleared before pooling, so a reused entry starts empty and holds no old references.
     */
    @Synchronized
    fun release(entry: PoolEntry) {
        entry.key = null
        entry.value = null
        (target as ArrayDeque<PoolEntry>).offer(entry)
    }

    /**
     * zzakb values go to output.o. Anything else is cast to zzamv for output.g, so a value of any
     * other type throws ClassCastException.
     */
    @Throws(IOException::class)
    fun writeField(fieldNumber: Int, value: Any?) {
        val output = target as zzaky
        if (value is zzakb) {
            output.o(fieldNumber, value)
            return
        }
        output.g(fieldNumber, value as zzamv)
    }

    /**
     * The value must be a zzaju. The calls run in this order: t with the field number and 2, then
     * s with message.d(schema), then schema.i given this instance, which wraps the same output.
     */
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, value: Any?, schema: t0) {
        val message = value as zzaju
        val output = target as zzaky
        output.t(fieldNumber, 2)
        output.s(message.d(schema))
        schema.i(message, this)
    }

    /**
     * setResult throws IllegalStateException if the source is already complete, so success and
     * error callbacks must not both reach the same source.
     */
    override fun onSuccess(result: String?) {
        (target as TaskCompletionSource<String?>).setResult(result)
    }

    /**
     * The error text is wrapped in a plain Exception, so the task's failure carries only this
     * message.
     */
    override fun onError(message: String?) {
        (target as TaskCompletionSource<String?>).setException(Exception(message))
    }

    /**
     * Reads the stored ciphertext and decrypts it. A null or empty stored value is returned as is,
     * and any read failure gives null. A u13d0 while decrypting gives an empty string, and any
     * other decrypt failure gives null.
     */
    fun read(key: String?): String? {
        val secureStore = target as SecureStore
        val stored: String?
        try {
            stored = (secureStore.store as KeyValueStore).read(key)
            if (stored == null || TextUtils.isEmpty(stored)) {
                return stored
            }
        } catch (e: Throwable) {
            return null
        }
        return try {
            (secureStore.cipher as StringCipher).decrypt(stored)
        } catch (e: u13d0) {
            ""
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Deletes while holding the store's monitor, so it cannot interleave with other code that
     * synchronizes on the same store. Every failure is ignored, leaving callers unaware whether a
     * row was removed.
     */
    fun remove(key: String?) {
        val secureStore = target as SecureStore
        try {
            val store = secureStore.store as KeyValueStore
            synchronized(store) {
                store.database.delete(KeyValueStore.tableName, StringFog.decrypt("", ""), arrayOf(key))
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Encrypts before writing, so the store receives only the cipher's output. Any failure is
     * swallowed, and nothing is written if encryption throws.
     */
    fun write(key: String?, value: String?) {
        val secureStore = target as SecureStore
        try {
            val encrypted = (secureStore.cipher as StringCipher).encrypt(value)
            (secureStore.store as KeyValueStore).write(key, encrypted)
        } catch (e: Throwable) {
        }
    }

    /**
     * Under client.m, the given bundle is merged into any saved one or becomes the first saved
     * bundle. Success is then recorded in j, and g() runs while the lock is still held.
     */
    override fun e(bundle: Bundle?) {
        val client = target as i0_2
        client.m.lock()
        try {
            val saved = client.i
            if (saved == null) {
                client.i = bundle
            } else if (bundle != null) {
                saved.putAll(bundle)
            }
            client.j = ConnectionResult.RESULT_SUCCESS
            client.g()
        } finally {
            client.m.unlock()
        }
    }

    /**
     * All changes happen under client.m. When l is false and k holds a successful result, this
     * only sets l and calls e.onConnectionSuspended. In every other case it clears l, calls b.n,
     * and resets k and j.
     */
    override fun n(cause: Int) {
        val client = target as i0_2
        val lock = client.m
        lock.lock()
        try {
            // For example, with l false and a successful k, the first call returns early with l
            // now true. A second call then finds l true and takes the reset path.
            if (!client.l) {
                val result = client.k
                if (result != null && result.isSuccess) {
                    client.l = true
                    client.e.onConnectionSuspended(cause)
                    return
                }
            }
            client.l = false
            client.b.n(cause)
            client.k = null
            client.j = null
        } finally {
            lock.unlock()
        }
    }

    /**
     * Records the result in j and calls g() under the same lock as the other two connection
     * callbacks.
     */
    override fun s(result: ConnectionResult) {
        val client = target as i0_2
        client.m.lock()
        try {
            client.j = result
            client.g()
        } finally {
            client.m.unlock()
        }
    }

    /**
     * Forwards only when the ActionMenuView has a listener in u; with none set, nothing happens.
     */
    override fun onMenuModeChange(menu: MenuModel?) {
        val listener = (target as ActionMenuView).u
        if (listener != null) {
            listener.onMenuModeChange(menu)
        }
    }

    /**
     * Returns false when z holds no listener. Otherwise the toolbar's G decides from the selected
     * item.
     */
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        val listener = (target as ActionMenuView).z
        return listener != null && ((listener as ToolbarMenuListener).toolbar as Toolbar).G.a(item)
    }

    /**
     * On success, the token is added to a copy of the URI as a fac= fragment. On failure, the
     * built URI equals the original.
     */
    override fun then(task: Task<Any?>): Any? {
        val uri = target as Uri
        val builder = uri.buildUpon()
        if (task.isSuccessful) {
            val result = task.result as TokenResult
            val error = result.error
            if (error != null) {
                error.toString()
            }
            builder.fragment("fac=" + result.token)
        } else {
            task.exception!!.message
        }
        return builder.build()
    }

    /**
     * Each call constructs a new ContextService from the holder's current context.
     */
    override fun provide(): Any? {
        val context = ((target as ContextModule).holder as ContextHolder).context
        return ContextService(context)
    }

    companion object {
        /**
         * Shared by all instances and filled in by backgroundHandler() under the class lock.
         */
        @JvmField
        var handler: Handler? = null

        /**
         * Starts one HandlerThread on the first call and returns a Handler on its looper. The
         * class-level lock makes concurrent first calls share that single thread, and later calls
         * reuse it.
         */
        @JvmStatic
        fun backgroundHandler(): Handler {
            synchronized(DispatchHolder::class.java) {
                var current = handler
                if (current == null) {
                    val thread = HandlerThread(StringFog.decrypt("", ""))
                    thread.start()
                    current = Handler(thread.looper)
                    handler = current
                }
                return current
            }
        }
    }
}
