/*
 * Returns the server URL from the Firebase Remote Config key go_server_url, trimmed, falling back
 * to the build-time GO_SERVER_URL when that value is blank or reading it throws.
 */
package com.nortalor.cyranix.utils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class RemoteConfig {

    public static String getServerUrl() {
        try {
            String url = FirebaseRemoteConfig.getInstance().getString("go_server_url");
            if(!url.trim().isEmpty()) {
                return url.trim();
            }
        } catch (Exception e) {
            // ignored
        }
        return com.nortalor.cyranix.BuildConfig.GO_SERVER_URL;
    }

}
