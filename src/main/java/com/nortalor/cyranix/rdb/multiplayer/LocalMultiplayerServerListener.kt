package com.nortalor.cyranix.rdb.multiplayer

import com.nortalor.cyranix.gameserver.GameClient
import com.nortalor.cyranix.gameserver.GameData
import com.nortalor.cyranix.gameserver.GameServerListener
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.google.gson.Gson

/**
 * The host's side of the game server: joins and leaves update the room, and each event a client
 * sends is applied to the host's database on the UI thread, from where the observers hand it on to
 * every client.
 */
class LocalMultiplayerServerListener(@JvmField val multiplayer: LocalMultiplayer) : GameServerListener {

    override fun onClientConnected(client: GameClient) {
        multiplayer.runOnUi(MultiplayerTask(6, this, client))
    }

    override fun onMessage(data: GameData, clientId: String) {
        if (!data.status) return
        val values = data.data
        val gson = Gson()
        val task: Runnable? = when (data.type) {
            LocalMultiplayer.Event.BID_DATA.ordinal ->
                gson.fromJson(values["bid"] as String?, Bid::class.java)?.let { MultiplayerTask(2, multiplayer, it) }
            LocalMultiplayer.Event.MOVES_DATA.ordinal ->
                gson.fromJson(values["moves"] as String?, Moves::class.java)?.let { MultiplayerTask(3, multiplayer, it) }
            LocalMultiplayer.Event.PRIVATE_CHAT.ordinal ->
                gson.fromJson(values["chat"] as String?, ChatMessage::class.java)?.let { MultiplayerTask(4, multiplayer, it) }
            LocalMultiplayer.Event.CHAT_DATA.ordinal ->
                (values["chat"] as String?)?.let { DatabaseWriteTask(multiplayer, it, 0) }
            LocalMultiplayer.Event.GIFT_DATA.ordinal ->
                (values["gift"] as String?)?.let { DatabaseWriteTask(multiplayer, it, 1) }
            // The seat's flag: "null" clears it, a number sets it.
            LocalMultiplayer.Event.AUTO_BOT.ordinal ->
                EventDispatchTask(2, multiplayer, values["auto_bot_key"] as String?, (values["auto_bot_value"] as String?)?.toIntOrNull())
            LocalMultiplayer.Event.REQUEST_MATCH_DATA.ordinal ->
                multiplayer.gameServer.clients[clientId]?.let { MultiplayerTask(7, it, multiplayer.matchData()) }
            else -> null
        }
        if (task != null) multiplayer.runOnUi(task)
    }

    override fun onClientRemoved(clientId: String) {
        multiplayer.runOnUi(MultiplayerTask(5, this, clientId))
    }

    /** Players can join while the room is being announced and a seat is free. */
    override fun isAccepting(): Boolean =
        multiplayer.state == LocalMultiplayer.State.DISCOVERING && (multiplayer.gameUsers?.size ?: 0) < 3
}
