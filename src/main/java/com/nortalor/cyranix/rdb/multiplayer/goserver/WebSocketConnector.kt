package com.nortalor.cyranix.rdb.multiplayer.goserver

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.internal.zzad

import idtoken.IdTokenResult

import java.net.ProtocolException
import java.util.Random

import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.connection.RealCall
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.`RealWebSocket$connect$1`

class WebSocketConnector(val client:GoSocketClient,val user:FirebaseUser): OnCompleteListener<IdTokenResult> {
    override fun onComplete(task: Task<IdTokenResult>) {
        val client = client
        val role = client.userToken
        // An exception while reading the result is treated the same as a missing token.
        val token = try {
            if (task.isSuccessful) task.result?.token else null
        } catch (e: Exception) { null }

        if (token == null) {
            task.exception
            // The in-progress flag is cleared before the reconnect is scheduled.
            client.connectInProgress.set(false)
            client.scheduleReconnect()
            return
        }

        // The role parameter is appended only for a non-empty role; for example, role "x" adds
        // "&role=x".
        val roleParam = if (role.isNotEmpty()) "&role=$role" else ""
        val wsUrl = client.serverUrl + "/v1/ws?token=" + token + "&uid=" + (user as zzad).b.a + roleParam

        val request = Request.Builder().apply {
            f(wsUrl)
        }.build()

        val httpClient = client.httpClient
        val listener = client.socketListener
        val webSocket = RealWebSocket(httpClient.E, request, listener, Random(), httpClient.A, httpClient.C, httpClient.B)
        // A caller-supplied extensions header makes the socket fail instead of connecting. The
        // socket is still assigned to the client below.
        if (request.c.a("Sec-WebSocket-Extensions") != null) {
            RealWebSocket.f(webSocket,
                ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null, 6)
        } else {
            // Upgrade call runs on a copy of the client without event listeners.
            val clientBuilder = httpClient.b()
            val eventListener = EventListener.a
            clientBuilder.e = factories.ListenerFactory(eventListener, 19)
            clientBuilder.c(RealWebSocket.x)
            val upgradeClient = OkHttpClient(clientBuilder)
            val upgradeRequest = request.a().apply {
                b("Upgrade", "websocket")
                b("Connection", "Upgrade")
                b("Sec-WebSocket-Key", webSocket.g)
                b("Sec-WebSocket-Version", "13")
                b("Sec-WebSocket-Extensions", "permessage-deflate")
            }.build()
            val call = RealCall(upgradeClient, upgradeRequest, true)
            // The call is stored on the socket before it is enqueued.
            webSocket.h = call
            call.t(`RealWebSocket$connect$1`(webSocket, upgradeRequest))
        }
        // This assignment runs on both branches, including the failed one.
        client.webSocket = webSocket
    }
}
