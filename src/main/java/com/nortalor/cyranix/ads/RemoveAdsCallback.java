/*
 * Declares one no-argument method, onClose, for listeners to implement.
 */
package com.nortalor.cyranix.ads;

public interface RemoveAdsCallback {
    void onClose();
}
