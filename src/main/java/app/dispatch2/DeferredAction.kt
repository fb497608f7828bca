/*
 * Runs one deferred task on a stored target, chosen by an integer code fixed at construction. A
 * caller builds it with a target and a code and hands it to whatever executes Runnables. run()
 * then casts the target to the type that code expects and either calls into it or acts on it
 * directly. Nothing checks the pairing earlier, so a wrong target type fails inside run() with a
 * ClassCastException.
 */
package app.dispatch2

import android.view.ViewGroup
import android.view.ViewParent
import sdkcopy.androidx.fragment.app.Fragment
import androidx.fragment.app.l1_2
import androidx.lifecycle.a0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.Lifecycle
import sdkcopy.com.applovin.adview.AppLovinFullscreenActivity
import sdkcopy.com.applovin.impl.communicator.CommunicatorMessageImpl
import sdkcopy.com.applovin.impl.communicator.MessagingServiceImpl
import com.applovin.impl.sdk.b_2
import sdkcopy.com.applovin.mediation.nativeAds.MaxNativeAdView
import sdkcopy.com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.ads.BswAdsBridge
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.discovery.log
import com.nortalor.cyranix.gameserver.ClientVerification
import com.nortalor.cyranix.gameserver.GameData
import com.nortalor.cyranix.gameserver.GameServer
import com.nortalor.cyranix.gameserver.SocketHandler
import com.nortalor.cyranix.indigg.view.dialogs.KCashIsHerePopup
import com.nortalor.cyranix.indigg.view.dialogs.TournamentLobbyKcashCheckPopup
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.inmobi.media.B0
import com.inmobi.media.Ci
import com.inmobi.media.E2
import com.inmobi.media.L4
import com.inmobi.media.Lo
import com.inmobi.media.V8
import com.inmobi.media.Y5
import com.inmobi.media.a2_2
import com.inmobi.media.so_2
import com.inmobi.media.xi_2
import com.vungle.ads.internal.w2_2
import java.net.ServerSocket
import java.util.concurrent.ExecutorService

class DeferredAction : Runnable {
    /**
     * Selects the branch in run(). Codes 0 through 28 have their own branches, and every other
     * value, negative ones included, reaches the else branch.
     */
    @JvmField
    val opCode: Int

    /**
     * Null is accepted only where the branch casts to a nullable type, as in codes 0 to 2. A
     * non-null cast, such as the one in code 3, throws on a null target.
     */
    @JvmField
    val target: Any?

    constructor(target: Any?, opCode: Int) {
        this.opCode = opCode
        this.target = target
    }

    /**
     * Every branch runs on the thread that calls run() and none switches threads, so codes 26 and
     * 27 hold that thread for as long as their loops last.
     */
    override fun run() {
        when (opCode) {
            0 -> w2_2.a(target as w2_2?)
            1 -> l1_2.a(4, this.target as ArrayList<*>?)
            2 -> Fragment.P0(target as Fragment?)
            3 -> {
                // The pause check runs first, so when b and a are both 0, one run sends ON_PAUSE
                // and then ON_STOP. If b is non-zero, ON_STOP goes out only if c was already true,
                // and d is set only together with ON_STOP.
                val lifecycle: m0_2 = target as m0_2
                val registry: a0_2 = lifecycle.f
                if (lifecycle.b == 0) {
                    lifecycle.c = true
                    registry.e(Lifecycle.Event.ON_PAUSE)
                }
                if (lifecycle.a == 0 && lifecycle.c) {
                    registry.e(Lifecycle.Event.ON_STOP)
                    lifecycle.d = true
                }
            }

            4 -> {
                val instance = target as ba.o_2
                val cls = ba.o_2::class.java
                // h() is skipped when y9.a_2.b reports true for the class. A Throwable from h()
                // goes to y9.a_2.a with the class instead of propagating, so run() returns
                // normally.
                if (!y9.a_2.b(cls)) {
                    try {
                        instance.h()
                    } catch (t: Throwable) {
                        y9.a_2.a(cls, t)
                    }
                }
            }

            // Codes 5 to 13 forward the target to a static method. Only code 5 casts to a non-null
            // type, so it alone rejects a null target at the cast.
            5 -> B0.a(this.target as B0)
            6 -> Ci.a(this.target as Ci?)
            7 -> E2.a(this.target as E2?)
            8 -> L4.a(this.target as L4?)
            9 -> Lo.a(this.target as Lo?)
            10 -> V8.a(this.target as Y5?)
            11 -> a2_2.a(this.target as a2_2?)
            12 -> so_2.c(this.target as so_2?)
            13 -> xi_2.a(this.target as xi_2?)
            14 -> {
                val removalListener = this.target as c1.g_2
                val view = removalListener.a
                // A detached view has no parent, and a non-ViewGroup parent is left alone. Either
                // way nothing is removed, so a second run after removal does nothing.
                val parent: ViewParent? = view.getParent()
                if (parent is ViewGroup) {
                    parent.removeView(view)
                }
            }

            15 -> AppLovinFullscreenActivity.d(target as AppLovinFullscreenActivity)
            16 -> MessagingServiceImpl.d(this.target as CommunicatorMessageImpl)
            17 -> b_2.a(target as b_2)
            18 -> com.applovin.impl.sdk.g_2.a(target as com.applovin.impl.sdk.g_2)
            19 -> com.applovin.impl.sdk.network.b_2.d(target as com.applovin.impl.sdk.network.b_2)
            20 -> MaxNativeAdView.c(target as MaxNativeAdView?)
            21 -> MaxAdPlacer.c(target as MaxAdPlacer?)
            22 -> {
                val executor = target as ExecutorService
                // The finally block shuts the executor down whether the lookup and c() succeed or
                // throw. After that the executor accepts no new tasks, but tasks already queued
                // still run.
                try {
                    (FirebaseApp.getInstance().get(gg.d_2::class.java) as gg.d_2).c()
                } catch (e: Exception) {
                    // failures are ignored, the executor is shut down regardless
                } finally {
                    executor.shutdown()
                }
            }

            23 -> {
                val app = this.target as CyraNixApp
                try {
                    // Called only for its side effect, and the returned instance is dropped. If it
                    // throws, the Facebook calls below are skipped.
                    FirebaseAnalytics.getInstance(app)
                    // The SDK counts as fully initialised only after both calls return; an exception
                    // leaves it as it was.
                    FacebookSdk.sdkInitialize(app)
                    FacebookSdk.fullyInitialize()
                } catch (e: Exception) {
                    // initialisation errors are ignored
                }
            }

            24 -> BswAdsBridge.kickConsentOnBridge(target as BswAdsBridge)
            25 -> Storage.deliverActiveInactive(target as java.util.function.Consumer<*>)

            26 -> {
                val server = target as GameServer
                // The body runs only while running is false. It sets the flag, then calls stop(),
                // before opening the socket.
                if (!server.running) {
                    server.running = true
                    server.stop()
                    try {
                        // A ServerSocket given only a port listens on every local address.
                        // DeferredCall code 16 connects to this same port on the host it found.
                        val serverSocket = ServerSocket(11251)
                        server.serverSocket = serverSocket
                        server.accepting = true
                        // The loop ends only when accepting turns false or accept() throws, for
                        // example when the socket is closed from elsewhere. Each client gets its
                        // own ClientVerification thread, so one slow client does not hold up later
                        // accepts.
                        while (server.accepting) {
                            val hostAddress: String = serverSocket.inetAddress.hostAddress
                            val socket = serverSocket.accept()
                            val handler = ClientVerification(server, socket)
                            Thread(handler).start()
                        }
                    } catch (ex: Exception) {
                        server.stop()
                    }
                }
            }
            27 -> {
                val lan = target as SocketHandler
                val socket = lan.clientInfo.socket
                val id = lan.clientInfo.clientId
                // A timeout of 0 makes readLine() block without limit, until a line arrives, the
                // peer closes, or the socket fails.
                socket.soTimeout = 0
                lan.running = true
                // Each line is one message. A blank line is skipped, a line that fails to parse
                // goes to onNotify as raw text, and a null from end of stream or a read error ends
                // the loop.
                while (lan.running) {
                    var json: String? = null
                    try {
                        json = lan.reader.readLine()
                    } catch (ex: Exception) {
                        try {
                            log("SocketHandler.readData error: " + ex.message)
                        } catch (logError: Exception) {
                            // a failed read is treated as end of stream
                        }
                    }
                    if (json != null) {
                        if (!json.isBlank()) {
                            try {
                                val data: GameData? = Gson().fromJson(json, GameData::class.java)
                                log("SocketHandler.onDataReceived: ${data?.status}")
                                // Gson returns null for the text null, so data!! throws and that
                                // line also reaches onNotify through the catch.
                                lan.listener?.onData(data!!, id)
                            } catch (ex: Exception) {
                                log("SocketHandler.onDataReceived unable to parse: ${ex.message}")
                                lan.listener?.onNotify(json, id)
                            }
                        }
                        continue
                    }
                    // onDisconnect fires only if running is still true, so a loop ended by
                    // clearing running from elsewhere sends no disconnect.
                    if (lan.running) {
                        lan.listener?.onDisconnect(id)
                    }
                    break
                }
            }


            28 -> {
                val popup = target as KCashIsHerePopup
                popup.dialog?.dismiss()
            }

            else -> {
                val popup = target as TournamentLobbyKcashCheckPopup
                val dialog = popup.dialog
                // The dialog is dismissed only when it exists and still has a context. The
                // callback is cleared in both cases, so the popup stops holding it.
                if (dialog != null && dialog.context != null) {
                    dialog.dismiss()
                }
                popup.callback = null
            }
        }
    }
}
