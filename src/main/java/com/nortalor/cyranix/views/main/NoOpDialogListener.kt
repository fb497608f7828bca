/*
 * Two-button dialog listener whose positive and negative clicks both do nothing.
 */
package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.views.dialogs.TwoButtonDialog

internal class NoOpDialogListener : TwoButtonDialog.TwoButtonDialogListener {
    override fun onPositiveClick() {

    }

    override fun onNegativeClick() {

    }
}
