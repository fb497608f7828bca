/*
 * Holds an accepted client's id, handshake map and socket, and derives the player's name and stats
 * from that map.
 */
package com.nortalor.cyranix.gameserver

import com.nortalor.cyranix.rdb.dbModel.UserStats
import com.google.gson.Gson

import java.net.Socket

class ClientInfo(
    val clientId: String,
    val data: Map<*, *>,
    val socket: Socket
) {

    val name
        get() = data["name"] as String? ?: ""

    val userStats
        get() = try {
            // A missing or malformed user_stats string ends in a default UserStats, either through
            // the !! or through the catch.
            Gson().fromJson((data["user_stats"] as String?), UserStats::class.java)!!
        } catch (e: Exception) {
            UserStats()
        }

    override fun toString() = "[id: $clientId, version: 9.7.32, authority: com.nortalor.cyranix, data: $data]"

}
