/*
 * Deferred task that opens the main activity from the splash screen held by its owner.
 */
package com.nortalor.cyranix.views;

public final class SplashActivityRunner implements Runnable {
    public final SplashActivityHolder owner;
    public final int mode;

    public SplashActivityRunner(SplashActivityHolder owner, int key) {
        this.mode = key;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both branches call openMainActivity on owner.activity, read when the task runs, so the
        // mode does not change the result.
        switch (mode) {
            case 0: {
                SplashActivity instance = owner.activity;
                instance.openMainActivity();
            }
            break;
            default: {
                SplashActivity instance = owner.activity;
                instance.openMainActivity();
            }
            break;
        }
    }
}
