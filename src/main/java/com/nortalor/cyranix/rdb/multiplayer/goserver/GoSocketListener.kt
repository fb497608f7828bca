/*
 * Bridges OkHttp's WebSocket callbacks, which run off the main thread, to GoSocketClient.
 * Connection flags are updated directly, and each event is posted to the main thread. Opening
 * resets the backoff. Failure and close clear the flags and schedule a reconnect.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import org.json.JSONObject

class GoSocketListener(val client: GoSocketClient) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        client.connected = true
        // Clearing the slot lets a later openSocket pass its compareAndSet.
        client.connectInProgress.set(false)
        client.retryDelayMs = 1000L
        client.mainHandler.post(
                SocketActionTask(client, 3))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        try {
            val json = JSONObject(text)
            val type = json.optString("type")
            // A missing payload becomes an empty object, and a missing type becomes the empty
            // string that optString returns.
            val payload = json.optJSONObject("payload") ?: JSONObject()
            client.mainHandler.post(ServerMessageTask(client, type, payload, 0))
        } catch (e: Exception) {
            // Malformed messages are ignored.
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        t.message
        client.connected = false
        client.connectInProgress.set(false)
        client.mainHandler.post(SocketActionTask(client, 5))
        // scheduleReconnect checks wantConnected itself. onClosed below also checks it before
        // calling.
        client.scheduleReconnect()
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        client.connected = false
        client.connectInProgress.set(false)
        client.mainHandler.post(
                SocketActionTask(client, 4))
        if (client.wantConnected.get()) client.scheduleReconnect()
    }
}
