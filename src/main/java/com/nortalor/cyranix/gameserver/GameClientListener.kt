/*
 * Per-client callbacks; onNotify and onSent default to doing nothing.
 */
package com.nortalor.cyranix.gameserver

interface GameClientListener {

    fun onData(data: GameData, clientId: String)

    fun onDisconnect(clientId: String)

    fun onNotify(name: String, value: String) {}

    fun onSent(clientId: String) {}

}
