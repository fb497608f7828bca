package com.nortalor.cyranix.views

import androidx.core.app.ActivityCompat
import com.nortalor.cyranix.views.dialogs.TwoButtonDialog

/**
 * The location permission explanation (MainActivity.requestLocationPermission): yes asks for the
 * permission (request 5678), no tells the waiting caller it was denied.
 */
class LocationRationaleCallback(private val activity: MainActivity) : TwoButtonDialog.TwoButtonDialogListener {
    override fun onPositiveClick() {
        ActivityCompat.requestPermissions(activity, arrayOf("android.permission.ACCESS_FINE_LOCATION"), 5678)
    }

    override fun onNegativeClick() {
        activity.locationPermissionCallback?.onPermissionDenied()
        activity.locationPermissionCallback = null
    }
}
