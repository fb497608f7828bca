/*
 * Receives background-state changes from BackgroundDetector for one AuthStateMonitor. Going to the
 * background sets its flag and removes the timer's pending runnable. Returning to the foreground
 * clears the flag and restarts the timer.
 */
package auth.internal;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundListener implements BackgroundDetector.BackgroundStateChangeListener {

    public final AuthStateMonitor owner;

    public BackgroundListener(AuthStateMonitor owner) {
        this.owner = owner;
    }

    /** @param background true indicates the app is in background. */
    @Override
    public final void a(boolean background) {
        if (background) {
            this.owner.inBackground = true;
            BackgroundTimer backgroundTimer = this.owner.backgroundTimer;
            backgroundTimer.handler.removeCallbacks(backgroundTimer.runnable);
            return;
        }
        this.owner.inBackground = false;
        AuthStateMonitor owner = this.owner;
        // The timer restarts only when at least one start has been counted, so with startedCount 0
        // a return to the foreground restarts nothing.
        if (owner.startedCount > 0 && !owner.inBackground) {
            this.owner.backgroundTimer.start();
        }
    }
}
