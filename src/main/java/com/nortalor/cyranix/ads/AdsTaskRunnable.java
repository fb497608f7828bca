/*
 * Runnable that, by taskId, either kicks consent on the BswAdsBridge singleton (id 0) or loads the
 * global banner (any other id).
 */
package com.nortalor.cyranix.ads;

public final class AdsTaskRunnable implements Runnable {
    public final int taskId;

    public AdsTaskRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                BswAdsBridge.INSTANCE.kickConsentOnBridge(BswAdsBridge.INSTANCE);
                return;
            default:
                InitGlobalBannerAd.loadBanner();
                return;
        }
    }
}
