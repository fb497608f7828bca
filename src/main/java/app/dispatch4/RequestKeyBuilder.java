/*
 * Holds three maps and joins four JSON fields into one string key.
 */
package app.dispatch4;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.HashMap;

import org.json.JSONObject;

public final class RequestKeyBuilder {

    public final HashMap entriesA = new HashMap<>();
    public final HashMap entriesB = new HashMap<>();
    public final HashMap entriesC = new HashMap<>();

    static {
        StringFog.decrypt("", "");
    }

    /**
     * optString returns an empty string for missing keys, so absent fields drop out; a fixed
     * separator follows only the first field.
     */
    public static String concatFields(RequestKeyBuilder builder, JSONObject json) {
        return json.optString(StringFog.decrypt("", "")) + StringFog.decrypt("", "") + json.optString(StringFog.decrypt("", "")) + json.optString(StringFog.decrypt("", "")) + json.optString(StringFog.decrypt("", ""));
    }
}
