/*
 * Extends the Mobile Ads FullScreenContentCallback, overriding the dismissed, failed-to-show and
 * shown events of a full-screen ad.
 */
package com.nortalor.cyranix.views.dialogs;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

class DailyBonusAdCallback extends FullScreenContentCallback {

    @Override
    public final void onAdDismissedFullScreenContent() {
        throw null;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        throw null;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        throw null;
    }
}
