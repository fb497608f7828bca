/*
 * Receives the server's current time string requested by the blitz notification. Either outcome
 * first clears MainActivity's please-wait dialog. On success with a non-null time, the
 * notification is dismissed only if its fragment manager exists and has not saved state. This
 * keeps a fragment transaction from running after state is saved.
 */
package com.nortalor.cyranix.views.dialogs;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.rdb.util.ResponseCallback;
import com.nortalor.cyranix.views.MainActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

class BlitzServerTimeCallback implements ResponseCallback<String> {
    public final BlitzModeStartedIngameNotification notification;

    public BlitzServerTimeCallback(BlitzModeStartedIngameNotification notification) {
        this.notification = notification;
    }

    /**
     * On failure the wait dialog is dismissed so the user is not left blocked.
     */
    @Override
    public final void onFailed(String error) {
        if (null != this.notification.getActivity())
            ((MainActivity) this.notification.getActivity()).dismissPleaseWaitDialog();
    }

    @Override
    public final void invoke(String currentServerTime) {
        BlitzModeStartedIngameNotification blitzModeStartedIngameNotification = this.notification;
        if (null != blitzModeStartedIngameNotification.getActivity())
            ((MainActivity) blitzModeStartedIngameNotification.getActivity()).dismissPleaseWaitDialog();
        // A null time leaves the notification showing, with only the wait dialog cleared.
        if (currentServerTime == null)
            return;
        try {
            // If a stored start time exists and either string fails to parse as HH:mm:ss, the
            // exception skips the dismiss and is printed and logged.
            if (Storage.getInstance().getBlitzModeLimitedStartTime() != null) {
                DateFormat format = new SimpleDateFormat("HH:mm:ss");// for 24hr format
                Date date1 = format.parse(currentServerTime);
                long serverTime = date1.getTime();
                Date dateNow = format.parse(Storage.getInstance().getBlitzModeLimitedStartTime());
                long startTime = dateNow.getTime();
            }
            if (blitzModeStartedIngameNotification.getFragmentManager() == null || blitzModeStartedIngameNotification.getFragmentManager().isStateSaved())
                return;
            blitzModeStartedIngameNotification.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            CommonUtil.logException(e);
        }
    }
}
