/*
 * Kotlin Function1 callback for the server's JSON login response. A response without a "stats"
 * object counts as failure. Otherwise the user built from "profile", or the given user, is saved
 * with userId and stats, the legacy user is cleared and onSuccess receives the saved user. Unit is
 * returned in every case.
 */
package com.nortalor.cyranix.rdb.util;

import com.nortalor.cyranix.data.prefrences.Storage;
import com.nortalor.cyranix.rdb.contracts.AuthLogInCallback;
import com.nortalor.cyranix.rdb.dbModel.User;
import com.nortalor.cyranix.rdb.dbModel.UserStats;
import com.google.gson.Gson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class LogInResponseHandler implements Function1 {

    public final LogInUtil logInUtil;
    public final String userId;
    public final User user;
    public final AuthLogInCallback callback;

    public LogInResponseHandler(LogInUtil logInUtil, String userId, User user, AuthLogInCallback callback) {
        this.logInUtil = logInUtil;
        this.userId = userId;
        this.user = user;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object o) {

        JSONObject response = (JSONObject) o;

        // Cleared first, so the flag drops on every outcome, failure included.
        logInUtil.ensureInFlight = false;

        // Nulling a response that lacks stats sends it to the failure branch and guarantees that
        // the stats lookup below finds an object.
        if (response != null && response.optJSONObject("stats") == null) {

            String error = response.optString("error", "?");


            response = null;
        }

        if (response != null) {
            JSONObject profileJson = response.optJSONObject("profile");

            // Without a profile carrying a non-empty "n", the given user is stored unchanged.
            User newUser = user;

            // 1. Take the profile from the server response when present
            if (profileJson != null && !profileJson.optString("n").isEmpty()) {
                newUser = new User();
                newUser.setN(profileJson.optString("n"));
                // Absent keys fall back to the given user's a, c and p, so user must be non-null
                // here. f and i become null when absent or empty rather than inherited. Example:
                // profile {"n":"Ann"} yields name Ann, the old a, c and p, and null f and i.
                newUser.setA(profileJson.optString("a", user.getA()));
                newUser.setC(profileJson.optString("c", user.getC()));
                newUser.setP(profileJson.optString("p", user.getP()));

                String f = profileJson.optString("f");
                newUser.setF(f.isEmpty() ? null : f);

                String i = profileJson.optString("i");
                newUser.setI(i.isEmpty() ? null : i);

            }

            // 2. Save to local storage
            Storage.getInstance().setUserID(userId);
            Storage.getInstance().setUser(newUser);
            // the stats that the response must carry: a first session goes on to the lobby with them
            Storage.getInstance().setUserStats(new Gson().fromJson(response.optJSONObject("stats").toString(), UserStats.class));
            Storage.getInstance().clearLegacyUser();

            // 3. Notify the callback
            if (callback != null) {
                callback.onSuccess(newUser);
            }
        } else {
            if (callback != null) {
                callback.onFailure();
            }
        }
        return Unit.INSTANCE;
    }
}
