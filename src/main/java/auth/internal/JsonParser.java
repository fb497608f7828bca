/*
 * Turns a JWT's payload into a map of claims. decodeClaims splits the token on dots,
 * Base64url-decodes the second segment to UTF-8 text, and hands that text to parseObject. toMap
 * and toList call each other to convert nested JSON objects and arrays into e_2 maps and
 * ArrayLists, leaving other values as org.json returns them. A token with fewer than two segments,
 * or an empty payload, gives an empty map. Malformed JSON surfaces as the unchecked zzaaw.
 */
package auth.internal;

import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.w1_2;
import com.google.android.gms.internal.firebase_auth_api.zzaaw;
import com.google.android.gms.internal.firebase_auth_api.zzt;
import com.google.android.gms.internal.firebase_auth_api.zzw;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import x.e_2;

/** Provide methods for the Auth framework to parse JSON format data. */
public abstract class JsonParser {

    public static final Logger logger = new Logger("JSONParser");

    /**
     * Values keep their array order, so [1,[2],{"a":3}] becomes [1, [2], {a=3}]. JSONObject.NULL
     * entries stay as that sentinel because they match neither branch.
     */
    public static ArrayList toList(JSONArray array) throws JSONException {
        ArrayList result = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object value = array.get(i);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            result.add(value);
        }
        return result;
    }

    /**
     * Decodes the JWT body and return the payload claims in a map.
     *
     * @param idToken JWT to decode.
     * @return JWT body claims.
     */
    @NonNull
    public static Map<String, Object> decodeClaims(@NonNull String idToken) {
        Preconditions.e(idToken);
        w1_2 separator = new w1_2('.');
        zzw splitStrategy = new zzw();
        splitStrategy.a = separator;
        // Only the second piece is used: a token h.p.s splits into h, p and s, and p is the
        // payload. The header and signature are not checked here.
        List<String> segments = new zzt(splitStrategy).b(idToken);
        // A token without any dot splits into a single piece. It is logged and an empty map is
        // returned instead of an exception.
        if (segments.size() < 2) {
            logger.a("Invalid idToken", new Object[0]);
            return new HashMap<>();
        }
        String payload = segments.get(1);
        byte[] decoded = payload == null ? null
                : Base64.decode(payload, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        String json = new String(decoded, StandardCharsets.UTF_8);
        Map<String, Object> claims = parseObject(json);
        // parseObject returns null for empty text, so an empty payload also ends in an empty map.
        if (claims == null) {
            return new HashMap<>();
        }
        return claims;
    }

    /**
     * Copies every key in the order the iterator gives, converting nested objects and arrays
     * through the same recursion as toList.
     */
    public static e_2 toMap(JSONObject jsonObject) throws JSONException {
        e_2 map = new e_2(0);
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.get(key);
            if (value instanceof JSONArray) {
                value = toList((JSONArray) value);
            } else if (value instanceof JSONObject) {
                value = toMap((JSONObject) value);
            }
            map.put(key, value);
        }
        return map;
    }

    /**
     * Parses an raw JSON string and returns its internal object representation map.
     *
     * @param rawJson JSON string to parse.
     * @return a map representation of the JSON object, or {@code null} if the string is empty.
     */
    @Nullable
    public static e_2 parseObject(@Nullable String rawJson) {
        // Both null and "" return null without any parsing.
        if (TextUtils.isEmpty(rawJson)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(rawJson);
            if (jsonObject == JSONObject.NULL) {
                return null;
            }
            return toMap(jsonObject);
        } catch (Exception e) {
            throw new zzaaw(e);
        }
    }
}
