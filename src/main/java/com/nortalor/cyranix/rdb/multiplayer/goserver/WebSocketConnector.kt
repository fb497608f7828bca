/*
 * Opens the server WebSocket once a Firebase ID token request finishes. When no token is
 * available, it clears the in-progress flag and schedules a reconnect instead.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GetTokenResult

import okhttp3.Request

class WebSocketConnector(val client:GoSocketClient,val user:FirebaseUser): OnCompleteListener<GetTokenResult> {
    override fun onComplete(task: Task<GetTokenResult>) {
        val client = client
        val role = client.userToken
        // Any exception raised while reading the result counts as having no token.
        val token = try {
            if (task.isSuccessful) task.result?.token else null
        } catch (e: Exception) { null }

        if (token == null) {
            task.exception
            client.connectInProgress.set(false)
            client.scheduleReconnect()
            return
        }

        // The role parameter is added only when userToken is non-empty, so a role of "x" appends
        // "&role=x" after the uid.
        val roleParam = if (!role.isNullOrEmpty()) "&role=$role" else ""
        val wsUrl = client.serverUrl + "/v1/ws?token=" + token + "&uid=" + user.uid + roleParam

        // The token, the user's uid and the optional role all travel in the query string of the
        // /v1/ws address.
        val request = Request.Builder().url(wsUrl).build()
        // The socket is assigned to the client before it opens; a failed open reaches the
        // listener's onFailure.
        client.webSocket = client.httpClient.newWebSocket(request, client.socketListener)
    }
}
