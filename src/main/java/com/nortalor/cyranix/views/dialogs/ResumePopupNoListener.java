/*
 * "No" handler for ResumedPausedGamePopup that sends a null response to pauseListener, if one is
 * set, and then dismisses, ignoring any error from dismissing.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class ResumePopupNoListener implements View.OnClickListener {
    public final ResumedPausedGamePopup popup;

    public ResumePopupNoListener(ResumedPausedGamePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (this.popup.pauseListener != null) {
            this.popup.pauseListener.onResponse(null);
        }
        try {
            this.popup.dismiss();
        } catch (Exception ignored) {
        }
    }
}
