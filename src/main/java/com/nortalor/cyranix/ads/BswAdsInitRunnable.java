/*
 * Runnable that carries an Application into ads setup: kind 0 runs BswAdsBridge.initAds, and any
 * other kind runs BswAdsBridge.initOnExecutor, each with the stored application.
 */
package com.nortalor.cyranix.ads;

import android.app.Application;

public final class BswAdsInitRunnable implements Runnable {
    public final int kind;
    public final Application application;

    public BswAdsInitRunnable(Application application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BswAdsBridge.initAds(this.application);
                return;
            default:
                BswAdsBridge.initOnExecutor(this.application);
                return;
        }
    }
}
