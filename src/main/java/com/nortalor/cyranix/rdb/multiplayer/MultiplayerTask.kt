/*
 * Runs one deferred multiplayer action chosen by the integer kind, casting target and payload to
 * the types that kind expects. Kinds 0 and 1 write into LocalDatabase holders, and kinds 2 to 4
 * reach the database through a LocalMultiplayer. Kinds 5 and 6 update the room's user map when a
 * client leaves or joins, then recompute the discovery fields and notify the room callback. Any
 * other kind sends GameData through a GameClient. A target or payload of the wrong type fails at
 * its cast with ClassCastException.
 */
package com.nortalor.cyranix.rdb.multiplayer

import android.widget.Toast

import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.gameserver.GameClient
import com.nortalor.cyranix.gameserver.GameData
import com.nortalor.cyranix.models.ChatMessage
import com.nortalor.cyranix.rdb.multiplayer.misc.Bid
import com.nortalor.cyranix.rdb.multiplayer.misc.Moves
import com.nortalor.cyranix.rdb.multiplayer.misc.Winners
import com.nortalor.cyranix.rdb.util.AsyncUtil
import com.google.gson.Gson

/**
 * The caller must pair kind, target and payload correctly, because all three arrive untyped and
 * are only checked at the casts inside run.
 */
class MultiplayerTask(val kind: Int, val target: Any, val payload: Any) : Runnable {

    override fun run() {
        when (kind) {
            // Publishes a copy of the bid.
            0 -> {
                val database = target as LocalDatabase
                val value = payload as Bid
                // The holder receives the result of makeCopy, not the caller's Bid object.
                database.bidHolder.value = value.makeCopy()
            }
            // Publishes the winners and marks the match as finished.
            1 -> {
                val database = target as LocalDatabase
                val value = payload as Winners
                database.winnersHolder.value = value.makeCopy()
                database.chatHolder.value = 4
                Toast.makeText(CyraNixApp.appContext, "Match Finished", Toast.LENGTH_SHORT).show()
            }
            // Hands the bid to the database.
            2 -> {
                val host = target as LocalMultiplayer
                val bid = payload as Bid
                host.database.setBid(bid)
            }
            // Hands the moves to the database.
            3 -> {
                val host = target as LocalMultiplayer
                val moves = payload as Moves
                host.database.receiveMove(moves)
            }
            // Publishes the chat message.
            4 -> {
                val host = target as LocalMultiplayer
                val message = payload as ChatMessage
                host.database.timerHolder.value = message
            }
            // A client left: drop it and publish the updated room.
            5 -> {
                val listener = target as LocalMultiplayerServerListener
                val address = payload as String

                val multiplayer = listener.multiplayer
                // The `!!` throws if gameUsers is null. Removing an address that is not in the map
                // changes nothing, but the room is still recomputed and broadcast.
                multiplayer.gameUsers!!.remove(address)
                // This runs before the discovery fields and the room JSON are computed, so both
                // are derived after the map has changed.
                multiplayer.updateRoomPlayers()

                val discovery = multiplayer.discovery
                // The port is the remaining user count plus one, so with two clients left it
                // becomes 3.
                discovery.port = multiplayer.gameUsers!!.size + 1
                discovery.broadcastPort = 4

                val serverIp = Gson().toJson(multiplayer.room)
                discovery.serverIp = serverIp

                val params = HashMap<String, Any>()
                params["room"] = multiplayer.room.toGson()

                // On a leave, ROOM_UPDATED goes out at once, carrying room.toGson under the key
                // "room". The join branch defers its follow-up instead.
                multiplayer.gameServer.broadcast(LocalMultiplayer.Event.ROOM_UPDATED, params)
                multiplayer.roomCallback?.onRoomUpdated(multiplayer.room)
            }
            // A client joined: register it and update the room.
            6 -> {
                val listener = target as LocalMultiplayerServerListener
                val gameClient = payload as GameClient

                val multiplayer = listener.multiplayer
                val address = gameClient.clientInfo.clientId
                // Users are keyed by clientId, so a repeat join with the same id replaces the
                // earlier GameUser and the count used for the port does not grow.
                multiplayer.gameUsers!![address] = LocalMultiplayer.GameUser(address, gameClient)
                multiplayer.updateRoomPlayers()

                val discovery = multiplayer.discovery
                discovery.port = multiplayer.gameUsers!!.size + 1
                discovery.broadcastPort = 4

                val serverIp = Gson().toJson(multiplayer.room)
                discovery.serverIp = serverIp

                // No broadcast happens here. A MultiplayerAction with kind 5 is scheduled 500 ms
                // later through AsyncUtil.delayLaunch, while roomCallback below is told
                // immediately.
                AsyncUtil.delayLaunch(
                        MultiplayerAction(multiplayer, 5), 500L)
                multiplayer.roomCallback?.onRoomUpdated(multiplayer.room)
            }
            // Sends the game data through the client.
            else -> {
                // This branch catches every kind outside 0 to 6, negative values included.
                val client = target as GameClient
                val data = payload as GameData
                client.send(data)
            }
        }
    }
}
