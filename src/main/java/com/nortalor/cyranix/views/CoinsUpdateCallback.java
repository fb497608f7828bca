/*
 * Kotlin two-argument callback for a coins update request, built with the MainActivity and an
 * optional GetLostConisBack listener. Only the first argument, an Integer status, decides what
 * happens: 200 shows the coins_updated toast, calls the listener and sends an analytics earn
 * event, and any other status does nothing. Unit.INSTANCE is returned in every case, as a Kotlin
 * Function2 caller expects.
 */
package com.nortalor.cyranix.views;

import android.content.Context;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.AnalyticsHelper;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.dialogs.GetLostConisBack;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Callback invoked with the result of a coins update.
 * On success (200) shows a message, notifies the listener and logs the earned coins.
 */
public final class CoinsUpdateCallback implements Function2 {
    public final MainActivity activity;
    public final GetLostConisBack.CoinsUpdatedListener listener;

    public CoinsUpdateCallback(MainActivity activity, GetLostConisBack.CoinsUpdatedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        // Both arguments must be Integer or null, or these casts throw ClassCastException;
        // response must also be non-null, because the 200 comparison unboxes it.
        Integer response = (Integer) arg0;
        Integer errorCode = (Integer) arg1;

        Context context = this.activity;
        if (response == 200) {
            FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
            toast.message = context.getString(R.string.coins_updated);
            toast.show();
            // A null listener just skips the notification; the toast has already been shown.
            if (this.listener != null) {
                this.listener.onCoinsUpdated();
            }
            // The earn event is logged only while the static MainActivity.lastCheckTime is
            // positive, and that value is what gets reported as the amount.
            if (MainActivity.lastCheckTime > 0L) {
                AnalyticsHelper.logEarnVirtualCurrency(MainActivity.lastCheckTime, "FTU", "ads");
            }
        }

        return Unit.INSTANCE;
    }
}
