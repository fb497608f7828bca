/*
 * TutCallBack implementation that holds no state and takes no constructor arguments.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.views.game.GameTutorial.TutCallBack

class GameTutorialStep15 : TutCallBack {
    override fun onStepStarted() {
        throw NullPointerException()
    }
}
