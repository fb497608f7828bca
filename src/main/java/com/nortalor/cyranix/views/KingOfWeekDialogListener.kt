package com.nortalor.cyranix.views

import android.content.Intent
import com.nortalor.cyranix.views.dialogs.KingOfWeekNotificationDialog

/**
 * The in-game king of the week notice (MainActivity.kingOfWeekReceiver): OK opens the winners
 * that the broadcast carries, or fetches them.
 */
class KingOfWeekDialogListener(private val activity: MainActivity, private val intent: Intent?) :
    KingOfWeekNotificationDialog.CallBack {
    override fun onConfirm() {
        if (!activity.isFinishing && intent != null) activity.handleKingOfWeek(intent)
    }
}
