package com.nortalor.cyranix.views

import com.nortalor.cyranix.inApp.InAppDialog

/**
 * The purchase error dialog (MainActivity.inAppServerCallback): contact opens the feedback
 * dialog, OK closes it.
 */
class InAppDialogListener(private val activity: MainActivity) : InAppDialog.InAppDialogCallback {
    override fun onContactClicked() {
        activity.inAppDialog?.dismiss()
        activity.showFeedbackDialog(false, false)
    }

    override fun onOkClicked() {
        activity.inAppDialog?.dismiss()
    }
}
