/*
 * Persists the login user-info cache in two steps. A non-zero mode serialises
 * logInUtil.userInfoCache under "fi", stamps the current time in milliseconds under "fts" and
 * posts a mode 0 task to the main looper. That task hands the object to Storage.saveUserInfo, so
 * the save runs on the main thread. IdentifierResultListener reads "fi" back.
 */
package com.nortalor.cyranix.rdb.util;

import android.os.Handler;
import android.os.Looper;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.google.gson.Gson;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserInfoTask implements Runnable {

    public final int mode;
    public final Object payload;

    public UserInfoTask(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                JSONObject userInfo = (JSONObject) payload;
                Storage.getInstance().saveUserInfo(userInfo);
                break;
            }
            default: {
                LogInUtil logInUtil = (LogInUtil) payload;
                try {
                    JSONObject info = new JSONObject();
                    java.lang.String userInfoJson = new Gson().toJson(logInUtil.userInfoCache);
                    info.put("fi", userInfoJson);
                    info.put("fts", Calendar.getInstance().getTimeInMillis());

                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new UserInfoTask(info, 0));
                } catch (JSONException e) {
                    // A failed put is logged and nothing is posted, so no save happens.
                    e.printStackTrace();

                    CommonUtil.logException(e);

                }

            }
        }
    }
}
