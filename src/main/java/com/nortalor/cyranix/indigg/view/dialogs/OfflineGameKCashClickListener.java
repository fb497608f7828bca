/*
 * Dispatches clicks inside OfflineGameKCashPopup by action code. Action 0 dismisses the popup only
 * while the popup is attached to an activity, and the network check does not change the result.
 * Every other code dismisses the popup without any check.
 */
package com.nortalor.cyranix.indigg.view.dialogs;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.nortalor.cyranix.indigg.core.NetworkStatus;

public final class OfflineGameKCashClickListener implements View.OnClickListener {
    public final int action;
    public final OfflineGameKCashPopup popup;
    public OfflineGameKCashClickListener(OfflineGameKCashPopup popup, int action) {
        this.action = action;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FragmentActivity activity = this.popup.getActivity();
                // When the popup is detached, getActivity returns null and the click does nothing.
                if (activity != null) {
                    if (NetworkStatus.INSTANCE.isNetworkAvailable(activity)) {
                        this.popup.dismissDialog();
                    } else {
                        this.popup.dismissDialog();
                    }
                }
                return;
            default:
                // Unlike action 0, this path calls dismissDialog even when the popup has no
                // activity.
                OfflineGameKCashPopup offlineGameKCashPopup = this.popup;
                offlineGameKCashPopup.dismissDialog();
                return;
        }
    }
}
