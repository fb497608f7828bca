/*
 * Merges the user-info map held as a JSON string under "fi" in a JsonObject snapshot into
 * logInUtil.userInfoCache.
 */
package com.nortalor.cyranix.rdb.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;


import java.util.Map;
import java.util.function.Consumer;

public final class IdentifierResultListener implements Consumer {

    public final LogInUtil logInUtil;

    public IdentifierResultListener(LogInUtil logInUtil) {
        this.logInUtil = logInUtil;
    }

    @Override
    public final void accept(Object o) {
        // An argument that is not a JsonObject throws ClassCastException; null passes and leaves
        // the cache as it is.
        JsonObject snapshot = (JsonObject) o;

        if (snapshot != null) {

            // Merge the cached user info stored under "fi"
            JsonElement fi = snapshot.get("fi");
            // A missing, JSON-null or empty "fi" leaves the cache unchanged.
            if (fi != null && !fi.isJsonNull()) {
                String userInfoJson = fi.getAsString();

                if (userInfoJson != null && !userInfoJson.isEmpty()) {
                    TypeToken typeToken = new TypeToken<Map<String, String[]>>() {};
                    // The string must parse as a map of string to string arrays; putAll replaces
                    // entries whose keys already exist.
                    Map map = (Map) new Gson().fromJson(userInfoJson, typeToken.getType());
                    logInUtil.userInfoCache.putAll(map);
                }
            }
        }


    }
}
