/*
 * On a response, asks the presenter to announce the player's turn only while isChatOpen2 is set,
 * then always clears that flag, so one set flag yields at most one call.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.contracts.Callback

internal class WinnerCallback(private val fragment: GameFragment) : Callback {
    override fun onResponse(response: Any?) {
        if (fragment.presenter != null && fragment.isChatOpen2) {
            fragment.presenter!!.informPlayersTurn(" onMoveChanged_1 ")
        }
        fragment.isChatOpen2 = false
    }
}
