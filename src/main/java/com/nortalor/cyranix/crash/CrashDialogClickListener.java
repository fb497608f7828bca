/*
 * Sends a click on one of the two crash dialog buttons back to its CrashDialog: index 0 calls
 * onPositiveClick and every other index calls onNegativeClick, so one listener class serves both
 * buttons.
 */
package com.nortalor.cyranix.crash;

import android.view.View;

public final class CrashDialogClickListener implements View.OnClickListener {
    public final SendLogActivity.CrashDialog $dialog;
    public final int $index;

    public CrashDialogClickListener(SendLogActivity.CrashDialog crashDialog, int i) {
        this.$index = i;
        this.$dialog = crashDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$index) {
            case 0:
                SendLogActivity.CrashDialog.onPositiveClick(this.$dialog, view);
                return;
            default:
                SendLogActivity.CrashDialog.onNegativeClick(this.$dialog, view);
                return;
        }
    }
}
