package com.nortalor.cyranix.views.dialogs;

import android.view.View;

import com.nortalor.cyranix.rdb.util.CommonUtil;

class ResumePopupYesListener implements View.OnClickListener {
    public final ResumedPausedGamePopup popup;

    public ResumePopupYesListener(ResumedPausedGamePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        // A non-null argument is what separates this answer from the no listener, which passes
        // null.
        if (this.popup.pauseListener != null) {
            this.popup.pauseListener.onResponse(new Object());
        }
        // The listener is notified before dismiss() runs, even if dismiss() later throws. Any failure is logged.
        try {
            if (this.popup.getContext() != null) {
                this.popup.dismiss();
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
        }
    }
}
