/*
 * Runnable that animates the settings dialog's scroll view back to the top.
 */
package com.nortalor.cyranix.views.dialogs;

import android.animation.ObjectAnimator;
import android.widget.ScrollView;

class SettingsScrollTopTask implements Runnable {
    public final SettingsDialog dialog;

    public SettingsScrollTopTask(SettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ScrollView scrollView = dialog.scrollView;
        if (scrollView != null) {
            // With a single target value, ObjectAnimator animates scrollY from its current value
            // to 0 over 1000 ms; a null scrollView does nothing.
            ObjectAnimator.ofInt(scrollView, "scrollY", new int[]{0}).setDuration(1000L).start();
        }
    }
}
