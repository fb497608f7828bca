/*
 * Click handler that closes MainActivity's surprise dialog fragment if it is visible and then
 * drops the reference, so the next click finds null and does nothing.
 */
package com.nortalor.cyranix.views;

import android.view.View;

import com.nortalor.cyranix.rdb.util.CommonUtil;

/**
 * Click listener for closing fragments.
 * Handles dismissal of surprise dialog fragments.
 */
public final class FragmentCloseClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FragmentCloseClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;

        // If dismiss throws, the reference is not cleared. The error is logged and printed instead
        // of propagating out of onClick.
        try {
            if (mainActivity.surpriseDialog != null) {
                if (mainActivity.surpriseDialog.isVisible()) {
                    mainActivity.surpriseDialog.dismiss();
                }
                mainActivity.surpriseDialog = null;
            }
        } catch (Exception e) {
            CommonUtil.logException(e);
            e.printStackTrace();
        }
    }
}
