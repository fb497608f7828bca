package com.nortalor.cyranix;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Device stand-in: the Robolectric host has no Google Play services app, so the real
 * GoogleApiAvailability answers SERVICE_MISSING and CommonUtil.checkPlayServices /
 * Utilities.isPlayServicesAvailable would stop every login. A device with Play services answers
 * SUCCESS. Use with @Config(shadows = ShadowGoogleApiAvailability.class,
 * instrumentedPackages = "com.google.android.gms.common").
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
