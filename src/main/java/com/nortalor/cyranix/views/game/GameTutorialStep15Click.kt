/*
 * View click listener that holds no state and takes no constructor arguments.
 */
package com.nortalor.cyranix.views.game

import android.view.View

class GameTutorialStep15Click : View.OnClickListener {
    override fun onClick(v: View) {
        throw NullPointerException()
    }
}
