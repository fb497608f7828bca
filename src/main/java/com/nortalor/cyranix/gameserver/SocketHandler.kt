/*
 * Per-client stream state: a UTF-8 line reader and a byte writer on one socket, plus the running
 * flag and the thread that GameClient.close stops.
 */
package com.nortalor.cyranix.gameserver

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader

class SocketHandler(@JvmField val clientInfo: ClientInfo, @JvmField var listener: GameClientListener?) {

    @JvmField
    var running = false

    @JvmField
    var thread: Thread? = null

    @JvmField
    val reader = BufferedReader(
        InputStreamReader(clientInfo.socket.getInputStream(), Charsets.UTF_8), 8 * 1024
    )
    @JvmField
    val writer = DataOutputStream(clientInfo.socket.getOutputStream())

}
