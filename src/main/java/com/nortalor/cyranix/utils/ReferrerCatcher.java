/*
 * Broadcast receiver that records the "referrer" extra of an incoming intent. The value is kept in
 * a static field and passed on to LoggerStorage.
 */
package com.nortalor.cyranix.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import com.nortalor.cyranix.rdb.util.CommonUtil;
import com.nortalor.cyranix.utils.logger.LoggerStorage;

import java.util.HashMap;
import java.util.Map;

public class ReferrerCatcher extends BroadcastReceiver {

    /**
     * Static, so the last received value is shared process-wide until the next broadcast replaces
     * it.
     */
    public static String referrer = "";

    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            // Reset first, so a failure further down never leaves the previous broadcast's value
            // in place.
            referrer = "";
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
                // getString returns null when the key is absent, so referrer can be null here.
                referrer = extras.getString("referrer");

                Map<String, Object> map = new HashMap<>();
                map.put("Referrer",referrer);
            } else {
                referrer = "Broadcast recived but no extras";
            }

            LoggerStorage.getInstance().setReferrer(referrer);
        } catch (Exception e) {
            // Any exception is logged and not rethrown, so the receiver itself does not fail.
            CommonUtil.logException(e);
        }
    }
}
