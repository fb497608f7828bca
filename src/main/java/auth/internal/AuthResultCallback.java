package auth.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.firebase_auth_api.zzaia;
import com.google.firebase.auth.FirebaseUser;

/**
 * Receives the zzaia result of an auth operation and the user, which may be null.
 */
public interface AuthResultCallback {

    /**
     * @param result Result of the operation.
     * @param user The firebase user.
     */
    void onAuthResult(@NonNull zzaia result, @Nullable FirebaseUser user);
}
