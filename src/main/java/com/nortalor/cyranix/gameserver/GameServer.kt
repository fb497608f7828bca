package com.nortalor.cyranix.gameserver

import com.nortalor.cyranix.rdb.multiplayer.LocalMultiplayer

import java.net.ServerSocket
import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GameServer(private val listener: GameServerListener) {

    @Volatile
    var accepting = true
    var running = false

    var serverSocket: ServerSocket? = null
    private var thread: Thread? = null

    private val clients = HashMap<String, GameClient>()

    private val scope = CoroutineScope(Dispatchers.IO)

    private val gameClientListener = object : GameClientListener {

        override fun onData(data: GameData, clientId: String) {
            listener.onMessage(data, clientId)
        }

        override fun onDisconnect(clientId: String) {
            removeClient(clientId)
        }

    }

    /**
     * The wire type is the event's ordinal, so reordering Event changes the values sent. Each
     * client gets its own coroutine, so one slow client does not delay the others.
     */
    fun sendMessageToAll(type: LocalMultiplayer.Event, data: HashMap<String, Any?>) {
        GameData(true, type.ordinal, data).let { gameData ->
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
        // The listener is told even when the id was not registered.
        listener.onClientRemoved(clientId)
    }

    /**
     * Closing the server socket first makes a blocked accept throw; then every client is closed.
     */
    fun stop() {
        accepting = false
        runCatching {
            serverSocket?.close()
        }.onFailure {
            it.message
            it.printStackTrace()
        }
        runCatching {
            thread?.interrupt()
        }.onFailure {
            it.message
            it.printStackTrace()
        }
        // Clients are closed here but left in the map.
        clients.forEach { (_, wrapper) ->
            wrapper.close()
        }
        running = false
    }

}
