/*
 * Holds one deferred call with up to four arguments, picked by an integer code and run later on
 * whatever thread executes it. The constructors fill the slots target, first, second and third in
 * different orders. Each branch of run() casts every slot back to the type its code expects, so a
 * caller must use the slot order that branch reads. Most branches pass the slots straight into ad,
 * billing, transport or work-scheduling libraries. Others join a locally hosted game room, replay
 * a game snapshot, animate or place game views, and record session data. Codes without their own
 * branch reach the last branch, which writes session data into a store.
 */
package app.dispatch2

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import androidx.work.impl.WorkDatabase
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.f2
import com.applovin.impl.g1_2
import com.applovin.impl.g2_2
import com.applovin.impl.i_2
import com.applovin.impl.j_2
import com.applovin.impl.m0_2
import sdkcopy.com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.p2_2
import com.applovin.impl.s1_2
import sdkcopy.com.applovin.impl.sdk.EventServiceImpl
import com.applovin.impl.sdk.l_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import sdkcopy.com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.v2_2
import com.applovin.sdk.AppLovinAd
import com.nortalor.cyranix.R
import com.nortalor.cyranix.discovery.DiscoveryData
import com.nortalor.cyranix.discovery.GameRoom
import com.nortalor.cyranix.gameserver.ConnResponseHandler
import com.nortalor.cyranix.gameserver.RequestData
import com.nortalor.cyranix.rdb.multiplayer.JoinRoomHandler
import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer
import com.nortalor.cyranix.rdb.multiplayer.goserver.SnapshotTranslator
import com.nortalor.cyranix.rdb.multiplayer.misc.CardIds
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.PlayerStatus
import com.nortalor.cyranix.views.game.GameFragment
import com.nortalor.cyranix.views.game.GameFragmentRunnable
import com.nortalor.cyranix.views.game.GameViewLayer
import com.facebook.internal.j1_2
import com.google.android.ump.FormError
import com.inmobi.media.Ha
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.vungle.ads.internal.w2_2
import app.tables.purchase.ShopCallback as ConnResponseCallback
import m9.t_2
import org.json.JSONObject
import p9.e_2
import java.io.File
import java.lang.reflect.Proxy
import java.net.Socket
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicMarkableReference

class DeferredCall : Runnable {
    /**
     * Codes 0 through 26 have their own branches, and any other value reaches the else branch that
     * writes session data.
     */
    @JvmField
    val opCode: Int

    @JvmField
    val target: Any?

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    val third: Any?

    constructor(opCode: Int, target: Any?, first: Any?, second: Any?, third: Any?, marker: Boolean) {
        this.opCode = opCode
        this.target = target
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Fixes the code at 2 and stores the context in second and the listener in target, the slots
     * that branch reads.
     */
    constructor(context: Context?, listener: SdkInitializationListener?, accountId: String?, consent: JSONObject?) {
        opCode = 2
        second = context
        target = listener
        first = accountId
        third = consent
    }

    /**
     * Takes second before first, the reverse of the first constructor. Swapping them at a call
     * site hands each branch the wrong slot and fails its cast.
     */
    constructor(target: Any?, second: Any?, first: Any?, third: Any?, opCode: Int) {
        this.opCode = opCode
        this.target = target
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * Fixes code 14 and places url in first and sdk in target, matching the order the
     * ImageViewUtils.b branch reads.
     */
    constructor(url: String?, sdk: l_2?, imageView: ImageView?, uri: Uri?) {
        opCode = 14
        first = url
        target = sdk
        second = imageView
        third = uri
    }

    /**
     * Generic casts such as the maps in code 12 are unchecked under erasure, so a wrong element
     * type shows up only later inside the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (opCode) {
            // Codes 0 to 15 forward the four slots to a library method, but each reads them in its
            // own order. For example, code 9 passes third before second, and code 10 passes target
            // third.
            0 -> w2_2.a(
                this.target as w2_2?,
                this.second as Context?,
                this.first as String?,
                this.third as ym.f_2?
            )

            1 -> Ha.a(
                this.target as Ha?,
                this.first as String?,
                this.second as String?,
                this.third as String?
            )

            2 -> {
                InMobiSdk.a(
                    this.second as Context?,
                    this.target as SdkInitializationListener?,
                    this.first as String?,
                    this.third as JSONObject?
                )
            }
            3 -> g1_2.c(
                this.target as g1_2?,
                this.second as AppLovinNativeAdImpl?,
                this.first as Activity?,
                this.third as Uri?
            )

            4 -> g1_2.d(
                this.target as g1_2?,
                this.second as com.applovin.impl.adview.a_2?,
                this.first as Activity?,
                this.third as Uri?
            )

            5 -> g2_2.a(
                this.target as g2_2?,
                this.first as String?,
                this.second as f2?,
                this.third as JSONObject?
            )

            6 -> j_2.a(
                this.target as j_2?,
                this.second as j_2.b_2?,
                this.first as String?,
                this.third as String?
            )

            7 -> MaxFullscreenAdImpl.r(
                this.target as MaxFullscreenAdImpl?,
                this.first as Activity?,
                this.second as Context?,
                this.third as i_2?
            )

            8 -> MaxFullscreenAdImpl.m(
                this.target as MaxFullscreenAdImpl?,
                this.first as String?,
                this.second as String?,
                this.third as Activity?
            )

            9 -> p2_2.d(
                this.target as p2_2?,
                this.first as Activity?,
                this.third as AppLovinFullscreenAdViewObserver?,
                this.second as ViewGroup?
            )

            10 -> com.applovin.impl.privacy.cmp.a_2.f(
                this.first as m0_2?,
                this.third as com.applovin.impl.privacy.cmp.a_2.a_3?,
                this.target as com.applovin.impl.privacy.cmp.a_2?,
                this.second as FormError?
            )

            11 -> s1_2.e(
                this.target as s1_2?,
                this.first as String?,
                this.second as String?,
                this.third as Throwable?
            )

            12 -> EventServiceImpl.b(
                this.target as EventServiceImpl?,
                this.first as String?,
                this.second as Map<kotlin.String?, kotlin.String?>?,
                this.third as Map<kotlin.String?, kotlin.Any?>?
            )

            13 -> com.applovin.impl.sdk.d_2.b(
                this.target as com.applovin.impl.sdk.d_2?,
                this.second as File?,
                this.first as com.applovin.impl.sdk.d_2.c_2?,
                this.third as com.applovin.impl.sdk.d_2.a_2?
            )

            14 -> ImageViewUtils.b(
                this.first as String?,
                this.target as com.applovin.impl.sdk.l_2?,
                this.second as ImageView?,
                this.third as Uri?
            )

            15 -> v2_2.y(
                this.target as AppLovinAdViewEventListener?,
                this.second as AppLovinAd?,
                this.first as AppLovinAdView?,
                this.third as AppLovinAdViewDisplayErrorCode?
            )

            16 -> {
                // Joins a room hosted on another device by connecting to the address found in
                // discovery, on the port the hosting side in DeferredAction code 26 listens on.
                val multiplayer = target as LocalMultiplayer
                val requestMap = second as HashMap<String, String>?
                val discoveryData = first as DiscoveryData
                val room = third as GameRoom?
                val hostAddress = discoveryData.ip
                // Built before connecting, so the catch below can report a failure through it.
                val joinHandler = JoinRoomHandler(multiplayer, room)
                var openSocket: Socket? = null
                try {
                    val socket = Socket(hostAddress, 11251)
                    openSocket = socket
                    // Reads on this socket throw SocketTimeoutException after 10000 ms without
                    // data.
                    socket.soTimeout = 10000
                    val requestData = RequestData(requestMap)
                    // requestMap!! throws when no map was given. That exception, like a failed
                    // connect or a timeout reaching this frame, goes to the catch. The catch
                    // closes the socket if it was opened and calls the join handler with null.
                    ConnResponseHandler(socket, requestData).listen(
                        ConnResponseCallback(requestMap!!, requestData, socket, joinHandler)
                    )
                } catch (e: Exception) {
                    runCatching { openSocket?.close() }
                    joinHandler.invoke(null)
                }
            }
            17 -> {
                val translator = target as SnapshotTranslator
                val snapshot = second as JSONObject?
                val cardIds = first as CardIds?
                val playerStatus = third as PlayerStatus?
                translator.callback.onSnapshotStart()
                translator.handleScoreBoard(snapshot!!, false, false)
                val callback = translator.callback
                callback.onMoveUpdate(Moves())
                // Called after the round scoreboard, with the seat users that this snapshot set in
                // onGamesFetched.
                translator.callback.onCardsChanged(cardIds, playerStatus, translator.currentUser, true, 0L)
                callback.onSnapshotEnd()
            }

            18 -> {
                val fragment = target as GameFragment
                val animation = second as Animation?
                val shownView = first as View?
                val animatedView = third as View?
                if (fragment.activity != null && animation != null) {
                    if (shownView != null) {
                        shownView.visibility = View.VISIBLE
                    }
                    if (animatedView != null) {
                        animatedView.visibility = View.INVISIBLE
                    }
                    if (animatedView != null) {
                        animatedView.startAnimation(animation)
                    }
                }
            }
            19 -> {
                // All four slots are cast to non-null types, so a null in any of them throws
                // before any placement.
                showPopupBeside(
                    first as View, second as Context, target as GameViewLayer, third as View
                )
            }
            // Codes 20 and 21 call overloads with the same name that take different argument
            // types, so the slot types decide which overload runs.
            20 -> com.vungle.ads.internal.load.c_2.a(
                this.target as com.vungle.ads.internal.downloader.k?,
                this.second as com.vungle.ads.internal.load.g_2?,
                this.first as com.vungle.ads.internal.load.c_2?,
                this.third as com.vungle.ads.internal.downloader.b_2?
            )

            21 -> com.vungle.ads.internal.load.c_2.a(
                this.target as File?,
                this.second as com.vungle.ads.internal.load.c_2?,
                this.first as com.vungle.ads.internal.downloader.k?,
                this.third as com.vungle.ads.internal.load.g_2?
            )

            22 -> {
                val scheduler = target as gb.a_2
                val transportContext = second as bb.j_2
                val backendName = transportContext.a
                val callback = first as ya.g_2
                val event = third as bb.i_2?
                val logger = gb.a_2.f
                try {
                    // An unknown backend name is reported to the callback as
                    // IllegalArgumentException rather than thrown. Otherwise the backend decorates
                    // the event and guard.u runs the critical section before the callback gets
                    // null. Any exception on the way is logged and also goes to the callback.
                    val backend = scheduler.c.a(backendName)
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback.c(IllegalArgumentException(message))
                    } else {
                        val decoratedEvent = (backend as za.b_2).a(event)
                        val guard = scheduler.e
                        val criticalSection = bi.b_2(6, scheduler, transportContext, decoratedEvent)
                        (guard as ib.h_2).u(criticalSection)
                        callback.c(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.c(e)
                }
            }

            23 -> {
                val wrapper = target as m9.k
                val runnable = second as Runnable?
                val skuType = first as t_2?
                val skuList = third as java.util.ArrayList<String>?
                if (!y9.a_2.b(m9.k::class.java)) {
                    try {
                        // A dynamic proxy implements the interface held in wrapper.e, so that type
                        // need not be known at compile time. Every call on the proxy goes to
                        // m9.j_2, built here with the wrapper and runnable.
                        val interfaces = arrayOfNulls<Class<*>>(1)
                        val listenerClass = wrapper.e
                        interfaces[0] = listenerClass
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            interfaces,
                            m9.j_2(wrapper, runnable, 0)
                        )
                        val params = wrapper.k.a(skuType, skuList)
                        val clientClass = wrapper.b
                        val method = wrapper.i
                        var client: Any? = null
                        // The client is read only when y9.a_2.b(wrapper) is false, and stays null
                        // otherwise. Any Throwable in this branch goes to y9.a_2.a with the class,
                        // so run() returns normally.
                        if (!y9.a_2.b(wrapper)) {
                            try {
                                client = wrapper.a
                            } catch (t: Throwable) {
                                y9.a_2.a(wrapper, t)
                            }
                        }
                        m9.u_2.t(clientClass, client, method, params, listener)
                    } catch (t: Throwable) {
                        y9.a_2.a(m9.k::class.java, t)
                    }
                }
            }

            24 -> {
                val wrapper = target as m9.l_2
                val runnable = second as Runnable?
                val skuType = first as t_2?
                val skuList = third as java.util.ArrayList<String>?
                if (!y9.a_2.b(m9.l_2::class.java)) {
                    try {
                        val interfaces = arrayOfNulls<Class<*>>(1)
                        val listenerClass = wrapper.n
                        interfaces[0] = listenerClass
                        // Differs from code 23 in three ways: the runnable is wrapped in a
                        // one-element array, m9.j_2 gets a different selector, and nothing is
                        // invoked when wrapper.e returns null parameters.
                        val listener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            interfaces,
                            m9.j_2(wrapper, arrayOf<Any?>(runnable), 1)
                        )
                        val params = wrapper.e(skuType, skuList)
                        if (params != null) {
                            val clientClass = wrapper.b
                            val method = wrapper.v
                            var client: Any? = null
                            if (!y9.a_2.b(wrapper)) {
                                try {
                                    client = wrapper.a
                                } catch (t: Throwable) {
                                    y9.a_2.a(wrapper, t)
                                }
                            }
                            m9.u_2.t(clientClass, client, method, params, listener)
                        }
                    } catch (t: Throwable) {
                        y9.a_2.a(m9.l_2::class.java, t)
                    }
                }
            }

            25 -> {
                val viewData = target as JSONObject?
                val buttonText = first as String
                val clickListener = second as s9.f_2
                val pathId = third as String?
                if (!y9.a_2.b(s9.f_2::class.java)) {
                    try {
                        try {
                            // The app name is lowercased with the device's default locale before
                            // it feeds both feature sets.
                            val appName = j1_2.n(com.facebook.t_2.a()).lowercase(Locale.getDefault())
                            val denseFeatures = s9.a_2.c(appName, viewData)
                            val textFeature = s9.a_2.e(buttonText, clickListener.d, appName)
                            // The model e_2.MTML_APP_EVENT_PREDICTION runs only when dense
                            // features exist. Its first result is recorded for pathId, and
                            // s9.a_2.j is called only when that result is not "other".
                            if (denseFeatures != null) {
                                val result = p9.h_2.f(
                                    e_2.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(textFeature)
                                )
                                if (result != null) {
                                    val eventType = result[0]
                                    s9.b_2.a(pathId, eventType)
                                    if (eventType != "other") {
                                        s9.a_2.j(eventType, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // no-op
                        }
                    } catch (t: Throwable) {
                        y9.a_2.a(s9.f_2::class.java, t)
                    }
                }
            }
            26 -> {
                val schedulers = target as List<t5.f_2>
                val generationalId = second as b6.j_2
                val configuration = first as s5.b_2?
                val database = third as WorkDatabase?
                for (scheduler in schedulers) {
                    scheduler.a(generationalId.a)
                }
                t5.h_2.b(configuration, database, schedulers)
            }

            else -> {
                val metadata = target as zg.d_2
                val sessionId = first as String?
                val customKeys = second as Map<String, String>
                val rollouts = third as List<Nothing>
                val store = metadata.c as vg.h_2
                val userIdRef = metadata.h as AtomicMarkableReference<*>
                // The user id is written only when the marked reference holds one. Empty key maps
                // and empty rollout lists are skipped, so the store gets only non-empty writes.
                if (userIdRef.reference as String? != null) {
                    store.j(sessionId, userIdRef.reference as String?)
                }
                if (!customKeys.isEmpty()) {
                    store.h(sessionId, customKeys, false)
                }
                if (!rollouts.isEmpty()) {
                    store.i(sessionId, rollouts)
                }
            }
        }
    }

    // Places view2 just right of viewColumn, vertically centred on it, and schedules its hiding.
    private fun showPopupBeside(
        viewColumn: View,
        context: Context,
        instance: GameViewLayer,
        view2: View
    ) {

        val position = IntArray(2)
        viewColumn.getLocationOnScreen(position)
        // Example: a column at screen x 100, 50 wide, with dp5 resolving to 5 px, gives x = 100 +
        // 50 - 5 = 145.
        val motionX =
            viewColumn.width + position[0] - context.resources.getDimension(R.dimen.dp5)
        // Integer arithmetic: a column at screen y 200 that is 80 high, with a popup 40 high,
        // gives 200 + 40 - 20 = 220. Odd heights drop the half pixel.
        val motionY = viewColumn.height / 2 + position[1] - view2.height / 2
        view2.x = motionX
        view2.y = motionY.toFloat()
        // Raised above its siblings so the popup is not drawn under neighbouring views.
        view2.bringToFront()
        view2.visibility = View.VISIBLE
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one, such as the main thread. After 3000 ms, GameFragmentRunnable runs with the popup
        // view.
        Handler().postDelayed(GameFragmentRunnable(instance, context, view2), 3000L)
    }
}
