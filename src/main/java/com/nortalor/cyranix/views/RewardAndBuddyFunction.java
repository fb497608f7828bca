/*
 * Serves as a Kotlin Function1 callback in two forms, chosen by the constructor. Kind 0 completes
 * a rewarded ad that removes ads. Kind 1 processes a buddy list response. invoke casts its
 * argument to a RewardItem or a JSONArray to match the kind, and it returns Unit. The buddy path
 * caches each buddy's profile in LogInUtil, updates the stored buddy count and id set, and passes
 * the set to the listener.
 */
package com.nortalor.cyranix.views;

import android.app.Dialog;
import android.content.Intent;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.Callback;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.util.LogInUtil;
import com.nortalor.cyranix.rdb.util.UserInfoTask;
import com.nortalor.cyranix.utils.Utilities;
import com.nortalor.cyranix.utils.logger.LoggerStorage;
import com.google.android.gms.ads.rewarded.RewardItem;

import java.util.Calendar;
import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RewardAndBuddyFunction implements Function1<Object, Unit> {
    /**
     * 0 selects the ad reward, and invoke treats every other value as the buddy path.
     */
    public final int kind;
    public final Object payload; // RemoveAdsRewardContext or Callback

    public RewardAndBuddyFunction(RemoveAdsRewardContext ctx) {
        this.kind = 0;
        this.payload = ctx;
    }

    /**
     * The activity argument is not stored; only the listener is kept.
     */
    public RewardAndBuddyFunction(MainActivity activity, Callback onLoadListener) {
        this.kind = 1;
        this.payload = onLoadListener;
    }

    @Override
    public final Unit invoke(Object p0) {
        int i = this.kind;
        final Unit kotlinUnit = Unit.INSTANCE;
        final Object capturedEnv = this.payload;
        switch (i) {
            case 0:
                RemoveAdsRewardContext owner = (RemoveAdsRewardContext) capturedEnv;
                RewardItem earned = (RewardItem) p0;
                MainActivity activity = owner.activity;
                try {
                    // The reward event log has its own try with an empty catch, so a failure there
                    // does not stop the ad removal below.
                    String userID = Storage.getInstance().getUserID();
                    activity.mainViewModel.logRewardedEvent(userID, "Remove Ads", "complete", null, null);
                } catch (Exception e) {
                }
                Dialog removeAdsDialog = activity.removeAdsDialog;
                // The dialog is dismissed only if it exists and is showing.
                if (removeAdsDialog != null && removeAdsDialog.isShowing()) {
                    activity.removeAdsDialog.dismiss();
                }
                // Broadcasts the remove-ads action, marks ads closed, stores the current time as
                // the removal time, and then confirms with a toast.
                activity.sendBroadcast(new Intent("com.nortalor.cyranix.REMOVE_ADS"));
                activity.adsClosed = true;
                Storage.getInstance().setAdRemoved(System.currentTimeMillis());
                Utilities.toast(activity, R.string.ads_removed);
                return kotlinUnit;
            default:
            {
                Callback onLoadListener = (Callback) capturedEnv;
                JSONArray buddyArray = (JSONArray) p0;
                boolean canShowAds = MainActivity.canShowAds;
                // Collect buddy ids from the response, cache their profiles and persist the set.
                HashSet<String> buddyIds = new HashSet<>();
                // A null array leaves the set empty, so the count becomes 0, and the listener gets
                // an empty set.
                if (buddyArray != null) {
                    for (int index = 0; index < buddyArray.length(); index++) {
                        JSONObject buddy = buddyArray.optJSONObject(index);
                        if (buddy != null) {
                            // Only a non-empty id is added, so an entry without uId does not
                            // count toward the total. The set also
                            // collapses duplicate ids.
                            if (!buddy.optString("uId").isEmpty()) buddyIds.add(buddy.optString("uId"));
                            try {
                                String uid = buddy.optString("uId");
                                if (!uid.isEmpty()) {
                                    LogInUtil logInUtil = LogInUtil.getInstance();
                                    // The cached record holds name, avatar, country and the
                                    // current time in milliseconds, in that order; missing fields
                                    // become empty strings through optString.
                                    String[] userInfo = new String[]{buddy.optString("name"), buddy.optString("avatar"), buddy.optString("country"), String.valueOf(Calendar.getInstance().getTimeInMillis())};
                                    logInUtil.userInfoCache.put(uid, userInfo);
                                    // One UserInfoTask in mode 1 is submitted for each entry with
                                    // a non-empty id, duplicates included.
                                    logInUtil.executor.submit(new UserInfoTask(logInUtil, 1));
                                }
                            } catch (Exception e) {
                            }
                        }
                    }
                }
                // The change flag is raised only when the count differs; for example, a stored 5
                // against three unique ids sets the flag, and 3 is then stored.
                if (LoggerStorage.getInstance().getNoOfBuddy() != buddyIds.size()) {
                    LoggerStorage.getInstance().setDynamicInfoStatusChanged(true);
                }
                LoggerStorage.getInstance().setNoOfBuddy(buddyIds.size());
                Storage.getInstance().setSavedBuddies(buddyIds);
                if (onLoadListener != null) {
                    // The listener is optional; null skips the callback, but the set is still
                    // saved.
                    onLoadListener.onResponse(buddyIds);
                }
                return kotlinUnit;
            }
        }
    }
}
