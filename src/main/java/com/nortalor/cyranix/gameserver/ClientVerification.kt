package com.nortalor.cyranix.gameserver

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.Socket

class ClientVerification(val socket: Socket) {

    /**
     * Reads UTF-8 lines from the socket through an 8 KiB buffer.
     */
    val reader = BufferedReader(
        InputStreamReader(socket.getInputStream(), Charsets.UTF_8), 8 * 1024
    )

    val writer = DataOutputStream(socket.getOutputStream())

    var clientInfo: ClientInfo? = null

}
