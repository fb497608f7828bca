/*
 * Dialog dismiss listener whose onDismiss callback takes no action.
 */
package com.nortalor.cyranix.views.game

import android.content.DialogInterface

class EmptyDismissListener : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
    }
}
