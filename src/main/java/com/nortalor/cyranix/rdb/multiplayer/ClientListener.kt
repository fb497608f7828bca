package com.nortalor.cyranix.rdb.multiplayer

import com.nortalor.cyranix.gameserver.GameClientListener
import com.nortalor.cyranix.gameserver.GameData

/**
 * A joined player's side of the connection: each event from the host is applied on the UI thread,
 * and a lost host closes the room.
 */
class ClientListener(@JvmField val multiplayer: LocalMultiplayer) : GameClientListener {

    override fun onData(data: GameData, clientId: String) {
        multiplayer.runOnUi(EventDispatchTask(3, this, data, clientId))
    }

    override fun onDisconnect(clientId: String) {
        multiplayer.runOnUi(MultiplayerAction(this, 7))
    }
}
