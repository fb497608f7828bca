/*
 * Handler subclass that first runs the base message handling, then checks each message for the
 * what code 1.
 */
package com.nortalor.cyranix.views.main

import android.os.Handler
import android.os.Message

internal class LobbyMessageHandler : Handler() {

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 1) {
            throw NullPointerException()
        }
    }
}
