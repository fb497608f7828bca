/*
 * Builds a token result holding the raw ID token and its claims. The claims come from
 * decodeClaims; if it throws zzaaw for malformed payload JSON, the error is logged and an empty
 * map is used instead. The raw token is stored either way.
 */
package auth.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.logging.Logger;
import com.google.android.gms.internal.firebase_auth_api.zzaaw;

import java.util.HashMap;
import java.util.Map;

public abstract class TokenResultFactory {

    public static final Logger logger = new Logger("GetTokenResultFactory");

    /** Parses a raw ID token and returns a {@code lg.d_2} holding the token and its claims. */
    @NonNull
    public static lg.d_2 parseTokenResult(@NonNull String rawToken) {
        Map<String, Object> claims;
        try {
            claims = JsonParser.decodeClaims(rawToken);
        } catch (zzaaw e) {
            logger.a("Error parsing token claims", new Object[0]);
            claims = new HashMap<String, Object>();
        }
        lg.d_2 tokenResult = new lg.d_2();
        tokenResult.a = rawToken;
        tokenResult.b = claims;
        return tokenResult;
    }
}
