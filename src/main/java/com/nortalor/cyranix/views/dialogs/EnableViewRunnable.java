/*
 * Re-enables the view it holds when run, typically when posted or scheduled for later; type 0 and
 * every other type both call setEnabled(true).
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

public final class EnableViewRunnable implements Runnable {
    public final int type;
    public final View view;

    public EnableViewRunnable(int i, View view) {
        this.type = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                this.view.setEnabled(true);
                return;
            default:
                this.view.setEnabled(true);
                return;
        }
    }
}
