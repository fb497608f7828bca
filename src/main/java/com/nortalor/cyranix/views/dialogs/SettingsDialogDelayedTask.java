/*
 * Delayed work for the settings dialog: kind 0 scrolls scrollView to the bottom and schedules a
 * SettingsScrollTopTask 500 ms later, and any other kind sets the tap counter scrollOffset back to
 * 0.
 */
package com.nortalor.cyranix.views.dialogs;

import android.widget.ScrollView;

public final class SettingsDialogDelayedTask implements Runnable {
    public final SettingsDialog dialog;
    public final int kind;

    public SettingsDialogDelayedTask(SettingsDialog settingsDialog, int i) {
        this.kind = i;
        this.dialog = settingsDialog;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                SettingsDialog settingsDialog = this.dialog;
                ScrollView scrollView = settingsDialog.scrollView;
                if (scrollView != null) {
                    // Requires the ScrollView to hold a child; that child's height is the y
                    // target, which ScrollView clamps to its last scrollable position.
                    scrollView.scrollTo(0, scrollView.getChildAt(0).getHeight());
                    settingsDialog.scrollView.postDelayed(new SettingsScrollTopTask(settingsDialog), 500);
                    return;
                }
                return;
            default:
                this.dialog.scrollOffset = 0;
                return;
        }
    }
}
