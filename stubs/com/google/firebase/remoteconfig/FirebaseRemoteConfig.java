/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served). No config
 * service is reached: the backend's template is the data file remote_config_template.json beside this
 * class, which fetch reads; activate makes the fetched values active; the getters read an active value,
 * else the app's default (setDefaultsAsync).
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps defaults from setDefaultsAsync, the values that fetch copies from the
 * remote_config_template.json resource, and the active values that activate copies from those;
 * getters read active, then defaults, then give an empty string.
 */
public class FirebaseRemoteConfig {
    private static FirebaseRemoteConfig instance;
    private final Map<String, String> values = new ConcurrentHashMap<>();
    private final Map<String, String> fetched = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /**
     * Settings are ignored in this stub, so no minimum fetch interval or fetch timeout applies.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, ?> defaults) {
        for (Map.Entry<String, ?> e : defaults.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                values.put(e.getKey(), e.getValue() instanceof byte[] ? new String((byte[]) e.getValue()) : e.getValue().toString());
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        try {
            fetched.putAll(template());
        } catch (java.io.IOException e) {
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    /**
     * The interval is ignored, so every fetch rereads the template.
     */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return fetch();
    }

    /** True when a fetched value changed the active ones. */
    public Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public Task<Boolean> fetchAndActivate() {
        Task<Void> f = fetch();
        return f.isSuccessful() ? activate() : Tasks.forException(f.getException());
    }

    /** The backend's template: parameter names to their values, as strings. */
    public static Map<String, String> template() throws java.io.IOException {
        Map<String, String> m = new java.util.HashMap<>();
        try (java.io.InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config_template.json")) {
            if (in == null) throw new java.io.FileNotFoundException("remote_config_template.json");
            com.google.gson.JsonObject o = com.google.gson.JsonParser.parseReader(
                    new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
                m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        }
        return m;
    }

    public String getString(String key) {
        String v = active.get(key);
        if (v == null) v = values.get(key);
        return v != null ? v : "";
    }

    public boolean getBoolean(String key) {
        String v = getString(key).trim().toLowerCase();
        return v.equals("true") || v.equals("1") || v.equals("yes") || v.equals("y") || v.equals("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return (long) getDouble(key);
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
