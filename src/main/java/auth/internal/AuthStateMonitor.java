package auth.internal;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * Tracks whether the app is in the foreground or background and stops or restarts the
 * background timer accordingly.
 */
public final class AuthStateMonitor {

    public volatile boolean inBackground;
    /**
     * Starts at 0, so the foreground does not restart the timer until this is raised.
     */
    public volatile int startedCount;
    public final BackgroundTimer backgroundTimer;

    public AuthStateMonitor(@NonNull yf.g_2 app) {
        app.b();
        Context context = app.a;
        BackgroundTimer backgroundTimer = new BackgroundTimer(app);
        this.inBackground = false;
        this.startedCount = 0;
        this.backgroundTimer = backgroundTimer;
        BackgroundDetector.c((Application) context.getApplicationContext());
        // All fields are assigned before registration, so a callback arriving immediately sees
        // backgroundTimer set.
        BackgroundDetector.e.a(new BackgroundListener(this));
    }
}
