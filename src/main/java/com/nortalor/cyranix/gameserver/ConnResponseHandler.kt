/*
 * Joining side of the handshake: sends one RequestData line as JSON, blocks for one GameData line
 * in reply, and passes that reply to a callback.
 */
package com.nortalor.cyranix.gameserver

import com.google.gson.Gson

import java.io.BufferedReader
import java.io.DataOutputStream
import java.io.InputStreamReader
import java.net.Socket

class ConnResponseHandler(socket: Socket, private val request: RequestData) {

    private val reader = BufferedReader(
        InputStreamReader(socket.getInputStream(), Charsets.UTF_8), 8 * 1024
    )

    private val writer = DataOutputStream(socket.getOutputStream())

    /** Sends the request and hands the reply to callback(status, gameData), such as ShopCallback kind 1. */
    fun listen(callback: (Any?, Any?) -> Any?) {
        val sentData = Gson().toJson(request) + "\n"
        writer.apply {
            writeBytes(sentData)
            flush()
        }
        // Blocks until a full line arrives or the stream ends.
        val receivedData = reader.readLine()

        // A closed stream gives a null line, and bad JSON fails to parse; both become status false
        // with type -2, which keeps them apart from the host's -1 refusal.
        val gameData = try {
            Gson().fromJson(receivedData, GameData::class.java)!!
        } catch (e: Exception) {
            GameData(false, -2, hashMapOf())
        }

        callback.invoke(
            gameData.status,
            gameData
        )
    }
}
