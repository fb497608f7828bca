/*
 * Adapts one object to many callback interfaces. Each constructor records a kind number and a
 * target object, and each method casts target to the type it expects and forwards work to it. get,
 * onMenuItemsChanged and onOpenSubMenu branch on kind. Every other method assumes the matching
 * constructor was used, so calling it on a wrapper built for another kind fails with a
 * ClassCastException. The auth callbacks set fields on the target operation and then pass a Status
 * to it, while the token, logging and Task callbacks turn their inputs into calls on the target, a
 * result or an exception.
 */
package app.dispatch4

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

import androidx.work.impl.WorkDatabase

import com.google.android.gms.common.api.Status
import sdkcopy.com.google.android.gms.common.api.internal.zaaz
import sdkcopy.com.google.android.gms.common.internal.Preconditions
import sdkcopy.com.google.android.gms.common.internal.zam
import com.google.android.gms.internal.firebase_auth_api.zzaax
import com.google.android.gms.internal.firebase_auth_api.zzaay
import com.google.android.gms.internal.firebase_auth_api.zzaer
import com.google.android.gms.internal.firebase_auth_api.zzaht
import com.google.android.gms.internal.firebase_auth_api.zzaia
import com.google.android.gms.internal.firebase_auth_api.zzaib
import com.google.android.gms.internal.firebase_auth_api.zzbr
import sdkcopy.com.google.android.gms.internal.measurement.zzr
import sdkcopy.com.google.android.gms.measurement.internal.zzgs
import sdkcopy.com.google.android.gms.measurement.internal.zzht
import sdkcopy.com.google.android.gms.measurement.internal.zzic
import com.google.android.gms.measurement.internal.zzpg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import sdkcopy.com.google.android.material.appbar.AppBarLayout
import com.google.firebase.auth.PhoneAuthCredential
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType
import com.ironsource.adqualitysdk.sdk.StringFog

import app.holder.ExpressionItemParser
import app.library.TypedHolder
import appdelegate.PanelState
import appdelegate.WindowDelegate
import auth.internal.StatusCallback
import auth.status.StatusMapper
import bindings.BindingProvider
import codec.ResourceWriter
import components.ComponentWrapper
import connection.ConnectionDelegate
import db.ResultCallback
import events.EventLogger
import factory.ValueFactory
import io.ResponseCallback
import menu.MenuCallback
import menu.MenuModel
import menu.SubMenuModel
import messaging.MessagingClient
import messaging.MessagingModule
import network.NetworkCallback
import app.holder.PayloadHolder
import pool.ObjectPool
import provision.InstanceSource
import registry.WriterEntry
import source.ComponentSource
import state.DefaultMarker
import state.EmptyMarker
import state.StateSource
import stream.Emitter
import supply.ValueSupplier
import sync.SyncEngine
import sync.TokenListener
import tasks.TaskListener
import util.Checks
import viewinsets.InsetsListener
import viewinsets.InsetsSnapshot
import work.WorkRequestBuilder

import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.Executor

/**
 * Shared callback adapter: [kind] selects which behaviour a call takes and what [target] holds.
 */
class DispatchWrapper : MenuCallback, androidx.databinding.m_2, ValueFactory, zam, zzaer, InsetsListener,
    ValueSupplier, Continuation<Any?, Any?>, ItemParser, ISAdQualityAdListener, ConnectionDelegate, ResultCallback,
    TokenListener, BindingProvider, ResponseCallback, EventLogger, zzr, NetworkCallback, TaskListener {
    /**
     * Set only by constructors and never changed afterwards. get and both menu callbacks branch on
     * it: for example, kind 2 routes menu events to an n_2 presenter, and any other kind routes
     * them to a WindowDelegate.
     */
    var kind = 0
        private set

    /**
     * The object that methods cast and delegate to. Its type depends on the constructor and kind
     * used, and a method that casts it to a different type throws ClassCastException.
     */
    var target: Any?
        private set


    /**
     * General constructor: the caller must pair target with the kind that later calls expect it to
     * match.
     */
    constructor(target: Any?, kind: Int) {
        this.target = target
        this.kind = kind
    }

    /**
     * Copies the holder's map and wraps the copy read-only, so later changes to the holder's map
     * are not seen here and callers cannot change target. holder.value must be a HashMap, or the
     * cast throws.
     */
    constructor(holder: TypedHolder) {
        this.kind = 6
        this.target = Collections.unmodifiableMap(HashMap<Any?, Any?>(holder.value as HashMap<Any?, Any?>))
    }

    constructor(stateSource: StateSource) {
        this.kind = 23
        // Both markers are loaded before the source is stored.
        DefaultMarker.instance
        EmptyMarker.instance
        this.target = stateSource
    }

    /**
     * The builder argument is not stored; only holder is kept as target, which get reads when kind
     * is 28.
     */
    constructor(builder: com.google.android.gms.internal.firebase_auth_api.a_2, holder: TypedHolder?) {
        this.kind = 28
        this.target = holder
    }

    /**
     * Builds target from kind alone: 16 gives an a_2 built with 14, 17 an ObjectPool of 10, 19 an
     * empty ArrayList that findWriter scans, and any other kind an empty Bundle.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.target = when (kind) {
            16 -> com.google.android.gms.internal.firebase_auth_api.a_2(14)
            17 -> ObjectPool(10)
            19 -> ArrayList<Any?>()
            else -> Bundle()
        }
    }

    constructor(database: WorkDatabase) {
        this.kind = 5
        this.target = database
    }

    /**
     * Passes this wrapper itself, with the binding, field id and queue, into the new y_2 that
     * becomes target.
     */
    constructor(binding: androidx.databinding.x_2, localFieldId: Int, queue: ReferenceQueue<*>) {
        this.kind = 3
        this.target = androidx.databinding.y_2(binding, localFieldId, this, queue)
    }

    /**
     * tag is ignored; kind is always 9 for this constructor.
     */
    constructor(b: zzbr, tag: Int) {
        this.target = b
        this.kind = 9
    }


    /**
     * Requires a PayloadHolder target and returns its payload as is.
     */
    override fun zza_6(): Any? {
        return (target as PayloadHolder).payload
    }


    /**
     * True only when target's d is non-null and d.e() returns true; a null d counts as not
     * finished.
     */
    fun isFinished(): Boolean {
        val client = (this.target as zaaz).d
        return client != null && client.e()
    }

    /**
     * Returns the writer of the first entry whose type equals or is a supertype of type, so list
     * order decides overlaps. With entries for Object then String, asking for String returns the
     * Object writer. Returns null when the list is empty or nothing matches.
     */
    @Synchronized
    fun findWriter(type: Class<*>): ResourceWriter? {
        val size = (this.target as ArrayList<*>).size
        for (i in 0 until size) {
            val entry = (this.target as ArrayList<*>)[i] as WriterEntry
            if (entry.type.isAssignableFrom(type)) {
                return entry.writer
            }
        }
        return null
    }

    /**
     * Reuses the builder held in target instead of making a new one. It sets c to request, clears
     * d, and overwrites the spec's items, code, request class and extra, so values from an earlier
     * prepare call do not carry over. It returns that same builder instance.
     */
    fun prepare(
        request: RequestPayload,
        items: List<*>?,
        code: Int
    ): com.google.android.gms.internal.firebase_auth_api.a_2 {
        val builder = this.target as com.google.android.gms.internal.firebase_auth_api.a_2
        builder.c = request
        builder.d = null
        val spec = builder.b as RequestSpec
        spec.items = items
        spec.code = code
        spec.requestClass = request.javaClass
        spec.extra = null
        return builder
    }

    /**
     * Both p and q throw ClassCastException for any argument.
     */
    override fun p(o: Any) {
        throw ClassCastException()
    }

    override fun q(o: Any?) {
        throw ClassCastException()
    }

    /**
     * Kind 4 wraps the parser's source in a new ComponentWrapper on each call, 20 returns the
     * package name of the provided Context, and 28 builds a MessagingModule from the nested
     * holder. Every other kind returns the executor of a WorkRequestBuilder target.
     */
    override fun get(): Any? {
        when (this.kind) {
            4 -> {
                val source = (this.target as ExpressionItemParser).source as ComponentSource
                return ComponentWrapper(source)
            }

            20 -> {
                val packageName = ((target as InstanceSource).get() as Context).packageName
                // A null package name is reported with the message used for non-nullable provider
                // methods instead of being returned.
                if (packageName == null) {
                    throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
                }
                return packageName
            }

            28 -> {
                val c = (this.target as TypedHolder).get() as TypedHolder
                return MessagingModule(c)
            }

            else -> {
                // The executor, possibly null, is passed to j_2.d before it is returned; that
                // call's result is not used.
                val executor = (this.target as WorkRequestBuilder).instance as Executor?
                com.facebook.appevents.j_2.d(executor)
                return executor
            }
        }
    }


    /**
     * Forwards to the listener stored in the manager's options; when no listener is set, the event
     * is dropped.
     */
    override fun adClosed(adId: String?, type: ISAdQualityAdType?) {
        val adqualityQagAdapter = ((target as AdQualityManager).options as AdQualityOptions).listener
        adqualityQagAdapter?.adClosed(adId, type)
    }

    /**
     * Same forwarding as adClosed, for display events.
     */
    override fun adDisplayed(adId: String?, type: ISAdQualityAdType?) {
        val adqualityQagAdapter = ((target as AdQualityManager).options as AdQualityOptions).listener
        adqualityQagAdapter?.adDisplayed(adId, type)
    }

    override fun a(status: Status) {
        val operation = this.target as com.google.android.gms.internal.firebase_auth_api.g_2
        var result = status
        val message = status.statusMessage
        // Server error messages are mapped to the multi-factor status codes.
        if (message != null) {
            // Checks run in this order and the first substring found wins. A message containing
            // both MISSING_MFA_PENDING_CREDENTIAL and UNVERIFIED_EMAIL yields 17081. A null
            // message, or one matching none of the checks, keeps the incoming status.
            if (message.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
                result = Status(17081)
            } else if (message.contains("MISSING_MFA_ENROLLMENT_ID")) {
                result = Status(17082)
            } else if (message.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
                result = Status(17083)
            } else if (message.contains("MFA_ENROLLMENT_NOT_FOUND")) {
                result = Status(17084)
            } else if (message.contains("ADMIN_ONLY_OPERATION")) {
                result = Status(17085)
            } else if (message.contains("UNVERIFIED_EMAIL")) {
                result = Status(17086)
            } else if (message.contains("SECOND_FACTOR_EXISTS")) {
                result = Status(17087)
            } else if (message.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
                result = Status(17088)
            } else if (message.contains("UNSUPPORTED_FIRST_FACTOR")) {
                result = Status(17089)
            } else if (message.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
                result = Status(17090)
            }
        }
        // With response type 8, m is set to true and the call ends with an exception before the
        // callback or b runs.
        if (operation.a == 8) {
            operation.m = true
            throw NullPointerException()
        }
        (operation.f as StatusCallback?)?.onStatus(result)
        // b receives the same mapped status that the callback f, when set, was given just before.
        operation.b(result)
    }

    override fun b(
        status: Status,
        credential: PhoneAuthCredential?
    ) {

        val operation = this.target as com.google.android.gms.internal.firebase_auth_api.g_2

        // Checks that the response type is 2 before any field changes, with the type appended to
        // the failure message.
        val i = operation.a
        Preconditions.j(
            "Unexpected response type " + i,
            i == 2
        )

        (operation.f as StatusCallback?)?.onStatus(status)
        // The credential is stored as j between the two callback calls and before b runs.
        operation.j = credential
        (operation.f as StatusCallback?)?.onStatus(status)

        operation.b(status)

    }

    /**
     * Parses the tokens as a conditional and returns it only when it is a Key or an Assignment.
     * Any other result is passed to parser.fail, and the call then ends with NullPointerException.
     * items must hold Tokens.
     */
    override fun evaluate(items: ArrayList<*>?): Any {
        val parser = this.target as ScriptParser
        val condition = parser.parseConditional(items as ArrayList<Token>)
        if (condition !is Key && condition !is Assignment) {
            val prefix = StringFog.decrypt("", "")
            parser.fail(prefix + condition)
            throw NullPointerException()
        }
        return condition
    }

    /**
     * Stores the new token on the connection first. Only while connected does it re-authenticate
     * (non-null token) or send an unauth action with an empty map (null token). While
     * disconnected, only the stored token changes.
     */
    override fun onAuthTokenChanged(token: String?) {
        val holder = (this.target as SyncEngine)
        val context = holder.logger
        context.debug("Auth token changed, triggering auth token refresh", null)
        val client = holder.connection
        val persistentConnection = client.logger
        persistentConnection.debug("Auth token refreshed.", null)
        client.authToken = token
        if (client.isConnected()) {
            if (token != null) {
                client.sendAuth(false)
            } else {
                // Both assertions hold on this path: the connection was just checked, and
                // authToken was set to the null token above.
                Checks.assertTrue(client.isConnected(), "Must be connected to send unauth.")
                Checks.assertTrue(client.authToken == null, "Auth token must not be set.")

                client.sendAction("unauth", false, Collections.emptyMap(), null)
            }
        }
    }

    /**
     * Splits the result into status a and user b, stores the user as j on the operation, then
     * passes the status to the callback f, if set, and to b.
     */
    override fun d(authResult: zzaay) {
        val status = authResult.a
        val user = authResult.b

        val operation = this.target as com.google.android.gms.internal.firebase_auth_api.g_2
        (operation.f as StatusCallback?)?.onStatus(status)
        operation.j = user
        (operation.f as StatusCallback?)?.onStatus(status)
        operation.b(status)
    }

    override fun h(
        status: zzaia?,
        enrollment: zzaht?
    ) {
        val operation = this.target as com.google.android.gms.internal.firebase_auth_api.g_2
        // Requires response type 2 and stores both the status and the enrollment before calling d.
        // Afterwards m must be true, otherwise the second check fails with the message about a
        // missing success or failure.
        val i = operation.a
        Preconditions.j(
            "Unexpected response type: $i",
            i == 2
        )


        operation.h = status
        operation.i = enrollment
        operation.d()

        Preconditions.j(
            "no success or failure set on method implementation",
            operation.m
        )
    }

    override fun onMenuItemsChanged(menu: MenuModel?, closing: Boolean) {
        when (this.kind) {
            2 -> {
                // A closing sub-menu closes its whole root menu first. Then the presenter's
                // callback e, if any, receives the original menu and flag.
                if (menu is SubMenuModel) {
                    menu.parentMenu.getRootMenu().close(false)
                }
                val callback = (this.target as androidx.appcompat.widget.n_2).e
                callback?.onMenuItemsChanged(menu, closing)
                return Unit
            }

            else -> {
                // Finds the panel whose menu is the root menu, which is menu itself when menu is a
                // root. For a sub-menu, it reports the panel closed with the root menu and then
                // closes it with true; for a root, closing is passed through. With no matching
                // panel, or no panel list, nothing happens. menu must be non-null.
                val delegate = this.target as WindowDelegate
                val rootMenu = menu!!.getRootMenu()
                val isSubMenu = rootMenu !== menu
                val menu2 = if (isSubMenu) rootMenu else menu


                var panel: PanelState? = null
                val list = delegate.panels
                if (list != null) {
                    val size = list.size
                    for (i in 0 until size) {
                        val candidate = list[i]
                        if (candidate != null && candidate.menu === menu2) {
                            panel = candidate
                            break
                        }
                    }
                }

                if (panel != null) {
                    if (isSubMenu) {
                        delegate.callOnPanelClosed(panel.featureId, panel, rootMenu)
                        delegate.closePanel(panel, true)
                    } else {
                        delegate.closePanel(panel, closing)
                    }
                }
                return Unit
            }
        }
    }

    override fun g(required: zzaax?) {
        val operation = this.target as com.google.android.gms.internal.firebase_auth_api.g_2
        // Stores the required second-factor data as k, then completes with the status mapped from
        // REQUIRES_SECOND_FACTOR_AUTH.
        operation.k = required
        operation.b(StatusMapper.forMessage("REQUIRES_SECOND_FACTOR_AUTH"))
    }

    override fun k(totp: zzaib?) {
        val operation = this.target as com.google.android.gms.internal.firebase_auth_api.g_2
        // Stores the TOTP data as l and calls d with no response-type check, then requires m to be
        // true.
        operation.l = totp
        operation.d()
        Preconditions.j(
            "no success or failure set on method implementation", operation.m
        )
    }

    override fun l(status: zzaia?) {
        val operation = this.target as com.google.android.gms.internal.firebase_auth_api.g_2
        val i = operation.a
        // Unlike h, this path requires response type 1 and stores only the status.
        Preconditions.j("Unexpected response type: $i", i == 1)
        operation.h = status
        operation.d()
        Preconditions.j(
            "no success or failure set on method implementation", operation.m
        )
    }

    override fun onOpenSubMenu(menu: MenuModel?): Boolean {
        when (this.kind) {
            2 -> {
                var z = false

                val presenter = this.target as androidx.appcompat.widget.n_2
                // Opening the presenter's own menu c returns false and changes nothing. Any other
                // menu must be a SubMenuModel: its item id is saved in y, then the callback
                // decides the result, which is false when there is no callback.
                if (menu !== presenter.c) {

                    presenter.y = (menu as SubMenuModel).item.itemId

                    val callback = presenter.e
                    if (callback != null) {
                        z = callback.onOpenSubMenu(menu)
                    }
                }
                return z
            }

            else -> {
                // The window callback is told with feature id 108 only for a root menu, only when
                // an action bar exists, and only when the delegate is not destroyed. This branch
                // returns true in every case.
                val delegate = (this.target as WindowDelegate)
                val rootMenu = menu!!.getRootMenu()
                if (menu === rootMenu && delegate.hasActionBar) {
                    val window = delegate.window.callback
                    if (window != null && !delegate.destroyed) {
                        window.onMenuOpened(108, menu)
                    }
                }
                return true
            }
        }
    }

    /**
     * Keeps the insets only when the app bar fits system windows, otherwise null. The bar updates
     * g, its draw flag and its layout only when that value differs from g, so repeated equal
     * insets cause no relayout. The incoming insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View?, insets: InsetsSnapshot?): InsetsSnapshot? {
        val appBar = this.target as AppBarLayout
        var systemInsets: InsetsSnapshot? = null
        if (appBar.fitsSystemWindows) {
            systemInsets = insets
        }


        if (!Objects.equals(appBar.g, systemInsets)) {
            appBar.g = systemInsets
            // Drawing is enabled only when x is set and the top inset is positive: with x set, an
            // inset of 24 draws and an inset of 0 does not.
            appBar.setWillNotDraw(!(appBar.x != null && appBar.getTopInset() > 0))
            appBar.requestLayout()
        }


        return insets
    }

    /**
     * Passes every response detail unchanged to the target's B.
     */
    override fun logHttpResponse(
        url: String?,
        code: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<*, *>?
    ) {
        (target as zzpg).B(url, code, error, body, headers)
    }

    /**
     * Fails the task with the message wrapped in a plain Exception. A TaskCompletionSource accepts
     * one outcome, so a second onError or onSuccess call on the same wrapper throws
     * IllegalStateException.
     */
    override fun onError(message: String?) {
        (target as TaskCompletionSource<String>).setException(Exception(message))
    }

    override fun onSuccess(value: String?) {
        (target as TaskCompletionSource<String>).setResult(value)
    }

    /**
     * Creates a fresh listener for each call, hands it the emitter, registers it under the name
     * fiam, and stores the returned handle on the client, replacing any earlier handle.
     */
    override fun onFirebaseInstallation(emitter: Emitter?) {
        val client = this.target as MessagingClient
        val connector = client.connector
        val listener = ConnectorListener(20, false)
        listener.emitter = emitter
        client.listenerHandle = connector.registerListener("fiam", listener)
    }

    override fun logEvent(
        level: Int,
        message: String?,
        args: List<*>?,
        serviceSide: Boolean,
        internalOnly: Boolean
    ) {
        // level is shifted down by one. Level 1 picks n; 2 picks h, g or i by serviceSide, then
        // internalOnly; 4 picks o; 5 picks k, j or l the same way; and 3, 6 or any other level
        // picks m. zzic.l is called on f before each read.
        val helper = this.target as zzht
        val host = helper.b as zzic
        var isLoggable: zzgs
        when (level - 1) {
            0 -> {
                host.f.also {
                    zzic.l(host.f)
                    isLoggable = host.f.n
                }
            }

            1 -> {
                if (serviceSide) {

                    host.f.also {
                        zzic.l(host.f)
                        isLoggable = host.f.h
                    }
                } else {
                    if (internalOnly) {
                        host.f.also {
                            zzic.l(host.f)
                            isLoggable = host.f.g
                        }
                    } else {
                        host.f.also {
                            zzic.l(host.f)
                            isLoggable = host.f.i
                        }
                    }
                }
            }

            3 -> {
                host.f.also {
                    zzic.l(host.f)
                    isLoggable = host.f.o
                }
            }

            4 -> {
                if (serviceSide) {
                    host.f.also {
                        zzic.l(host.f)
                        isLoggable = host.f.k
                    }
                } else {
                    if (internalOnly) {
                        isLoggable = host.f.let {
                            zzic.l(host.f)
                            host.f.j
                        }
                    } else {
                        host.f.also {
                            zzic.l(host.f)
                            isLoggable = host.f.l
                        }
                    }
                }
            }

            else -> {
                host.f.also {
                    zzic.l(host.f)
                    isLoggable = host.f.m
                }
            }
        }

        // args must be non-null. One, two or three args use the matching b, c or d call, where d
        // takes the message first. Zero or more than three args log only the message and drop the
        // args.
        when (args!!.size) {
            1 -> {
                isLoggable.b(args[0], message)
                return
            }

            2 -> {
                isLoggable.c(args[0], args[1], message)
                return
            }

            3 -> {
                isLoggable.d(message, args[0], args[1], args[2])
                return
            }

            else -> {

                isLoggable.a(message)
            }
        }

        return
    }

    /**
     * No action is taken for any owner.
     */
    override fun i(owner: androidx.lifecycle.x_2?) {
    }

    /**
     * Turns the task's Bundle into a string: registration_id wins, then unregistered. An RST error
     * becomes INSTANCE_ID_RESET, and any other error becomes an IOException with that text. A null
     * bundle, or one with none of these keys, gives SERVICE_NOT_AVAILABLE. A task that failed with
     * an IOException has it rethrown by getResult.
     */
    override fun then(task: Task<Any?>): Any? {
        val result: BaseBundle? = task.getResult(IOException::class.java) as Bundle?
        if (result == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        val token = result.getString("registration_id")
        if (token != null) {
            return token
        }
        val unregistered = result.getString("unregistered")
        if (unregistered != null) {
            return unregistered
        }
        val error = result.getString("error")
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        val length = result.toString().length
        StringBuilder(length + 21)
        Throwable()
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    companion object {
        /**
         * Builds a kind 1 wrapper around a new non-hierarchical CollectionInfo with the given row
         * count, column count and selection mode.
         */
        @JvmStatic
        fun obtainCollectionInfo(rowCount: Int, columnCount: Int, selectionMode: Int): DispatchWrapper {
            return DispatchWrapper(
                AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, false, selectionMode),
                1
            )
        }
    }
}
