/*
 * Owns one OkHttp WebSocket to the game server and reconnects it with backoff. start sets
 * wantConnected and calls openSocket. openSocket lets only one attempt run at a time, gets a
 * Firebase ID token and continues in WebSocketConnector. GoSocketListener then updates connected
 * and connectInProgress, resets or grows retryDelayMs, and schedules reconnects. Results are
 * posted to the main thread as SocketActionTask and ServerMessageTask objects.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import android.os.Handler
import android.os.Looper

import com.google.firebase.auth.FirebaseAuth

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import okhttp3.OkHttpClient
import okhttp3.WebSocket

import org.json.JSONObject

class GoSocketClient(
    val serverUrl: String?,
    @JvmField val listener: Listener,
    val userToken: String?
) {

    var webSocket: WebSocket? = null

    @Volatile
    var connected = false

    val httpClient = OkHttpClient.Builder()
            .pingInterval(20, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .build()

    val mainHandler = Handler(Looper.getMainLooper())
    val clientSeq = AtomicLong(0)
    /**
     * Set only by start in this class. While it is false, openSocket and scheduleReconnect do
     * nothing.
     */
    val wantConnected = AtomicBoolean(false)
    val connectInProgress = AtomicBoolean(false)
    var retryDelayMs = 1000L
    val socketListener = GoSocketListener(this)

    fun start() {
        wantConnected.set(true)
        openSocket()
    }

    fun openSocket() {
        // The compareAndSet claims the attempt slot, so a second caller that arrives during an
        // attempt returns here.
        if (!wantConnected.get() || connected || !connectInProgress.compareAndSet(false, true)) return
        val user = FirebaseAuth.getInstance().currentUser
        if (user == null) {
            // The slot is released before returning, so a later call can try again once a user is
            // signed in.
            connectInProgress.set(false)
            mainHandler.post(SocketActionTask(this, 0))
            return
        }
        val uid = user.uid
        // Get the ID token (cached by Firebase while still valid) before connecting.
        user.getIdToken(false).addOnCompleteListener(
                WebSocketConnector(this, user))
    }

    fun scheduleReconnect() {
        if (!wantConnected.get()) return
        // The current delay is used and the next one doubles, capped at 15000 ms. Successive waits
        // are 1000, 2000, 4000, 8000, 15000, 15000, until GoSocketListener.onOpen resets the delay
        // to 1000.
        val delay = retryDelayMs
        retryDelayMs = minOf(retryDelayMs * 2, 15000L)
        mainHandler.postDelayed(SocketActionTask(this, 2), delay)
    }

    fun send(
        type: String,
        tableId: String? = null,
        value: Long? = null,
        clientSeq: Long? = null,
        mode: Int? = null,
        betId: Int? = null,
        nr: Int? = null,
        to: String? = null,
        text: String? = null
    ) {
        // With no socket the message is dropped silently. Null arguments are left out of the JSON,
        // so send("x", tableId = "t") sends {"type":"x","table_id":"t"}.
        val socket = webSocket ?: return
        val msg = JSONObject()
        msg.put("type", type)
        tableId?.let { msg.put("table_id", it) }
        value?.let { msg.put("value", it) }
        clientSeq?.let { msg.put("client_seq", it) }
        mode?.let { msg.put("mode", it) }
        betId?.let { msg.put("bet_id", it) }
        nr?.let { msg.put("nr", it) }
        to?.let { msg.put("to", it) }
        text?.let { msg.put("text", it) }
        socket.send(msg.toString())
    }

    companion object

    interface Listener {
        fun onError(message: String)
        fun onConnectionChanged(isConnected: Boolean)
        fun onReconnected()
        fun onDisconnected()
        fun onAuthenticated(userId: String?, tableId: String?)
        fun onCommand(json: JSONObject)
        fun onGamesFetched(json: JSONObject)
        fun onRoomEvent(json: JSONObject)
        fun onRoomUpdate(json: JSONObject)
        fun onRound(json: JSONObject)
        fun onCoin(coins: Long)
        fun onChat(json: JSONObject)

        /** Reported when no signed-in user can open the socket; nothing else happens then. */
        fun onClosed(reason: String) {}
    }
}
