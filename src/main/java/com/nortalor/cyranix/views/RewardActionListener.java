/*
 * Handles button codes from the free bonus dialog. Code 0 with a visible activity logs a Daily
 * Video click under a fresh random id, observes ad load failures with an ActivityObserver of kind
 * 1 and shows a rewarded ad through FreeBonusAdCallback. Code 0 while the activity is not visible
 * closes the dialog, as do codes 1 and 3; other codes do nothing.
 */
package com.nortalor.cyranix.views;

import com.nortalor.cyranix.ads.InitRewardedAds;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.utils.listeners.OnFunction2;

import java.util.UUID;

public final class RewardActionListener implements OnFunction2 {
    public final MainActivity activity;

    public RewardActionListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void invoke(Object obj) {
        int intValue = ((Integer) obj).intValue();
        MainActivity mainActivity = activity;
        mainActivity.getClass();
        if (intValue != 0) {
            if (intValue == 1 || intValue == 3) {
                mainActivity.dismissFreeBonusDialog();
                return;
            }
            return;
        }
        if (mainActivity.isActivityVisible) {
            mainActivity.isPermissionAsked = true;
            // Storage or logging errors are swallowed so the ad is still shown.
            try {
                String userID = Storage.getInstance().getUserID();
                // Each click gets a new UUID, stored in displayName and sent with the click event.
                String uuid = UUID.randomUUID().toString();
                mainActivity.displayName = uuid;
                mainActivity.mainViewModel.logRewardedEvent(userID, "Daily Video", "click", uuid, null);
            } catch (Exception unused2) {
            }
            ActivityObserver observer = new ActivityObserver(mainActivity, 1);
            InitRewardedAds initRewardedAds = InitRewardedAds.INSTANCE;
            initRewardedAds.getAdLoadingFailed().observe(mainActivity, observer);
            // Setup errors are ignored, and showRewardedAd runs anyway.
            try {
                initRewardedAds.initIfNeeded(mainActivity);
            } catch (Exception unused3) {
            }
            InitRewardedAds.INSTANCE.showRewardedAd(new MainActivity.FreeBonusAdCallback(mainActivity, observer), new StatsResponseHandler(mainActivity, 1));
            return;
        }
        mainActivity.dismissFreeBonusDialog();
    }
}
