/*
 * Kotlin Function1 callback that MainActivity completes with a result, always returning Unit. Kind
 * 0 handles a task reset result, with target as a SuccessCallback; any other kind handles a
 * friends list, with target as a FriendDialogCallback. For a reset, the please-wait dialog closes
 * first; success clears the stored task start time, shows a toast and calls onSuccess with an
 * empty string, while failure calls onDone. For a friends list, each JSON object becomes a
 * notification data entry keyed by its uId in the activity's cache, which is then passed to the
 * callback.
 */
package com.nortalor.cyranix.views;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.contracts.SuccessCallback;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.dbModel.UserNotificaitonData;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.views.dialogs.FriendDialogCallback;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/** Handles a task reset result (kind 0) or a friends list response (other kinds). */
public final class MainActivityResultHandler implements Function1 {
    public final Object target;
    public final MainActivity activity;

    public MainActivityResultHandler(MainActivity mainActivity, Object obj, int i) {
        kind = i;
        activity = mainActivity;
        target = obj;
    }

    public final int kind;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                SuccessCallback callback = (SuccessCallback) target;
                Boolean bool = (Boolean) obj;
                MainActivity mainActivity = activity;
                mainActivity.dismissPleaseWaitDialog();
                // Auto-unboxing: a null result throws NullPointerException.
                if (bool) {
                    // A reset stores 0 as the task start time.
                    Storage.getInstance().setTaskStartedTime(0L);
                    FontCache.CustomToast toast = FontCache.CustomToast.getInstance();
                    toast.message = mainActivity.getString(R.string.task_reset_msg);
                    toast.show();
                    if (callback != null) {
                        callback.onSuccess("");
                        return unit;
                    }
                } else if (callback != null) {
                    callback.onDone();
                    return unit;
                }
                return unit;
            default:
                FriendDialogCallback friendDialogCallback = (FriendDialogCallback) target;
                JSONArray jSONArray = (JSONArray) obj;
                MainActivity mainActivity2 = activity;
                // The cache is replaced on each response, not merged, so a null array leaves it
                // empty.
                mainActivity2.cachedFriends = new HashMap<>();
                if (jSONArray != null) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        // Entries that are not JSON objects are skipped.
                        JSONObject optJSONObject = jSONArray.optJSONObject(i);
                        if (optJSONObject != null) {
                            UserNotificaitonData userNotificaitonData = new UserNotificaitonData();
                            userNotificaitonData.setN(optJSONObject.optString("n"));
                            userNotificaitonData.setA(optJSONObject.optString("a"));
                            // Missing t or s values become "0" through optInt; missing string
                            // fields become empty through optString.
                            userNotificaitonData.setT(String.valueOf(optJSONObject.optInt("t")));
                            userNotificaitonData.setS(String.valueOf(optJSONObject.optInt("s")));
                            // Duplicate uIds keep the last entry seen.
                            mainActivity2.cachedFriends.put(optJSONObject.optString("uId"), userNotificaitonData);
                        }
                    }
                }
                // The callback receives the cache map itself, and the wait dialog closes only
                // after the callback returns.
                friendDialogCallback.onResponse(mainActivity2.cachedFriends);
                mainActivity2.dismissPleaseWaitDialog();
                return unit;
        }
    }
}
