/*
 * DismissStatus implementation that holds no state and takes no constructor arguments.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.GameTutorial.DismissStatus

class GameTutorialDismiss16 : DismissStatus {
    override fun onDismissed() {
        throw NullPointerException()
    }
}
