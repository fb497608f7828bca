/*
 * Handles the result of a location permission request for LocalChallengeFragment. A denial shows
 * the shared custom toast with the permission-denied text. A grant moves on to the fragment's
 * check that location is enabled.
 */
package com.nortalor.cyranix.views.dialogs;

import androidx.fragment.app.Fragment;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.utils.FontCache;
import com.nortalor.cyranix.utils.LocationPermissionCallback;

class LocalLocationPermissionCallback implements LocationPermissionCallback {

    public final LocalChallengeFragment fragment;

    public LocalLocationPermissionCallback(LocalChallengeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPermissionDenied() {
        Fragment fragment = this.fragment;
        // Returns early when the fragment is detached, because getString needs a context and would
        // throw without one.
        if (fragment.getContext() == null) return;
        
        fragment.getActivity();
        FontCache.CustomToast customToast = FontCache.CustomToast.getInstance();
        customToast.message = fragment.getString(R.string.permission_denied);
        customToast.show();
    }

    @Override
    public void onPermissionGranted() {
        LocalChallengeFragment fragment = this.fragment;
        // A grant that arrives after the fragment has detached is ignored.
        if (fragment.getContext() != null) {
            fragment.checkLocationEnabled();
        }
    }

}
