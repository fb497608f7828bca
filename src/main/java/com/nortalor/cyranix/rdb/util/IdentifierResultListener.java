package com.nortalor.cyranix.rdb.util;

import com.google.gson.Gson;
import com.google.gson.l_2;
import com.google.gson.n_2;
import com.google.gson.reflect.TypeToken;

import hj.m_2;

import java.util.Map;

/**
 * Merges the JSON map stored under "fi" into userInfoCache. A null snapshot, a missing key or a
 * blank value changes nothing.
 */
public final class IdentifierResultListener implements y0.a_2 {

    public final LogInUtil logInUtil;

    public IdentifierResultListener(LogInUtil logInUtil) {
        this.logInUtil = logInUtil;
    }

    @Override
    public final void accept(Object o) {
        n_2 snapshot = (n_2) o;

        if (snapshot != null) {

            m_2 members = snapshot.a;

            // Merge the cached user info stored under "fi"
            if (members.containsKey("fi") && (l_2) members.get("fi") != null) {
                String userInfoJson = ((l_2) members.get("fi")).d();

                if (userInfoJson != null && !userInfoJson.isEmpty()) {
                    TypeToken typeToken = new LogInUtil$6();
                    Map map = (Map) new Gson().fromJson(userInfoJson, typeToken.getType());
                    // putAll overwrites any existing cache keys with the stored values.
                    logInUtil.userInfoCache.putAll(map);
                }
            }
        }


    }
}
