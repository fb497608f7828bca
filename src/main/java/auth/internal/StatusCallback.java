package auth.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

/**
 * Receives a Status result. AuthCallbacks combines it with AuthResultCallback.
 */
public interface StatusCallback {

    /**
     * Processes the given {@code Status} result.
     */
    void onStatus(@NonNull Status status);
}
