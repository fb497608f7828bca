/*
 * Thread factory that hands the creation of every thread to BswAdsBridge.newInitThread.
 */
package com.nortalor.cyranix.ads;

import java.util.concurrent.ThreadFactory;

public final class AdsThreadFactory implements ThreadFactory {
    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        return BswAdsBridge.newInitThread(runnable);
    }
}
