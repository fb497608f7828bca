/*
 * Dialog button listener that cancels whichever dialog reported the click, whichever button was
 * pressed.
 */
package com.nortalor.cyranix.views.game

import android.content.DialogInterface

/**
 * Cancels the dialog.
 */
class CancelOnClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }
}
