package com.nortalor.cyranix.views

import com.nortalor.cyranix.views.dialogs.TwoButtonDialog

/** The app update prompt: update starts the in-app update, later closes the prompt. */
class UpdateDialogCallback(private val activity: MainActivity) : TwoButtonDialog.TwoButtonDialogListener {
    override fun onPositiveClick() {
        activity.checkForInAppUpdate()
    }

    override fun onNegativeClick() {
        activity.dismissUpdateDialog()
    }
}
