/*
 * Close-button handler for ResumedPausedGamePopup that dismisses it only while it is attached to
 * an activity, ignores dismissal errors and never calls pauseListener.
 */
package com.nortalor.cyranix.views.dialogs;

import android.view.View;

class ResumePopupCloseListener implements View.OnClickListener {
    public final ResumedPausedGamePopup popup;

    public ResumePopupCloseListener(ResumedPausedGamePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        try {
            if (this.popup.getActivity() != null)
                this.popup.dismiss();
        } catch (Exception ignored) {
        }
    }
}
