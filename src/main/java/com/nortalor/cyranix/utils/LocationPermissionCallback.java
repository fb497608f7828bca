package com.nortalor.cyranix.utils;

/**
 * Callback for the result of a location permission request.
 */
public interface LocationPermissionCallback {
    /**
     * Takes no arguments, so implementations must hold any state they need.
     */
    void onPermissionGranted();

    void onPermissionDenied();
}
