/*
 * Handler bound to the Looper of the thread that creates it; its handleMessage throws
 * NullPointerException on both branches of the what check.
 */
package com.nortalor.cyranix.views.game

import android.os.Handler
import android.os.Message

/**
 * Throws for every message it handles.
 */
class MainHandler : Handler() {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == 1) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }
}
