package com.nortalor.cyranix.gameserver

import app.dispatch2.DeferredAction
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.Socket
import java.util.UUID

/**
 * The host's handshake with one accepted socket: it reads the joining player's RequestData line,
 * answers with the id the server gives it, registers the client and starts its reader. A server
 * that no longer accepts players, or a request that cannot be read, gets status false and the
 * socket is closed.
 */
class ClientVerification(val server: GameServer, val socket: Socket) : Runnable {

    /**
     * Reads UTF-8 lines from the socket through an 8 KiB buffer.
     */
    val reader = BufferedReader(
        InputStreamReader(socket.getInputStream(), Charsets.UTF_8), 8 * 1024
    )

    val writer = DataOutputStream(socket.getOutputStream())

    var clientInfo: ClientInfo? = null

    override fun run() {
        try {
            socket.soTimeout = 10000
            val request = Gson().fromJson(reader.readLine(), RequestData::class.java)
            val data = request?.name
            if (data == null || !server.listener.isAccepting()) {
                writer.writeBytes(Gson().toJson(GameData(false, -1, hashMapOf())) + "\n")
                writer.flush()
                socket.close()
                return
            }
            val info = ClientInfo(UUID.randomUUID().toString(), data, socket)
            clientInfo = info
            writer.writeBytes(Gson().toJson(GameData(true, -1, hashMapOf("id" to info.clientId))) + "\n")
            writer.flush()
            val client = GameClient(info)
            client.setListener(server.gameClientListener)
            server.clients[info.clientId] = client
            val handler = client.socketHandler
            if (handler != null) {
                handler.thread = Thread(DeferredAction(handler, 27))
                handler.thread?.start()
            }
            server.listener.onClientConnected(client)
        } catch (e: Exception) {
            try {
                socket.close()
            } catch (ignored: Exception) {
            }
        }
    }
}
