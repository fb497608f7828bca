/*
 * Deferred view switch chosen by action: 0 makes the view visible, 1 and 2 enable it, and 3 or any
 * other value enables it and makes it clickable.
 */
package com.nortalor.cyranix.views.main;

import android.view.View;

public final class ViewEnableRunnable implements Runnable {
    public final int action;
    public final View view;

    public ViewEnableRunnable(int action, View view) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                this.view.setVisibility(View.VISIBLE);
                break;
            case 1:
                this.view.setEnabled(true);
                break;
            case 2:
                // Only action 2 allows a null view; every other action needs a non-null one.
                if (this.view != null) {
                    this.view.setEnabled(true);
                }
                break;
            case 3:
            default:
                this.view.setEnabled(true);
                this.view.setClickable(true);
        }

    }
}
