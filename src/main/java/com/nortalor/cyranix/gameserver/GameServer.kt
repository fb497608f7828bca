/*
 * Host side of the game, which keeps accepted clients by id, forwards their messages to a
 * GameServerListener and sends events to every client. ClientVerification registers each client
 * after checking listener.isAccepting(). A client's disconnect callback removes that client from
 * the map.
 */
package com.nortalor.cyranix.gameserver

import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer

import java.net.ServerSocket
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameServer(@JvmField val listener: GameServerListener) {

    @Volatile
    @JvmField
    var accepting = true
    @JvmField
    var running = false

    @JvmField
    var serverSocket: ServerSocket? = null
    @JvmField
    var serverThread: Thread? = null

    /** Accepted clients by id; ClientVerification adds each one after its handshake. */
    @JvmField
    val clients = ConcurrentHashMap<String, GameClient>()

    private val scope = CoroutineScope(Dispatchers.IO)

    @JvmField
    val gameClientListener = object : GameClientListener {

        override fun onData(data: GameData, clientId: String) {
            listener.onMessage(data, clientId)
        }

        override fun onDisconnect(clientId: String) {
            removeClient(clientId)
        }

    }

    fun broadcast(type: LocalMultiplayer.Event, data: HashMap<String, *>) {
        // The payload is copied once, so later changes to the caller's map do not reach the
        // message. Every client gets this same GameData on its own IO coroutine, so the order of
        // delivery across clients is not fixed.
        GameData(true, type.ordinal, HashMap<String, Any?>(data)).let { gameData ->
            clients.forEach { (_, wrapper) ->
                scope.launch {
                    wrapper.send(gameData)
                }
            }
        }
    }

    fun removeClient(clientId: String) {
        clients.remove(clientId)?.run {
            close()
        }
        // The listener is told even when the id was already gone from the map.
        listener.onClientRemoved(clientId)
    }

    fun stop() {
        accepting = false
        runCatching {
            serverSocket?.close()
        }.onFailure {
            it.message
            it.printStackTrace()
        }
        runCatching {
            serverThread?.interrupt()
        }.onFailure {
            it.message
            it.printStackTrace()
        }
        clients.forEach { (_, wrapper) ->
            wrapper.close()
        }
        running = false
    }

}
