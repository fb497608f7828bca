/*
 * Host callbacks for joins, messages and removals, plus the admission check used during the
 * handshake.
 */
package com.nortalor.cyranix.gameserver

interface GameServerListener {

    fun onClientConnected(client: GameClient)

    fun onMessage(data: GameData, clientId: String)

    fun onClientRemoved(clientId: String)

    fun isAccepting(): Boolean

}
