/*
 * A non-null popup response counts as login success and null as choosing guest play. Dismissing
 * clears the activity's popup reference.
 */
package com.nortalor.cyranix.views

import com.nortalor.cyranix.views.dialogs.PlayAsGuestPopup

class PlayAsGuestCallback(private val activity: MainActivity) : PlayAsGuestPopup.PlayAsGuestPopupCallback {
    override fun onResponse(response: Any?) {
        if (response != null) activity.onLoginSuccess() else activity.onPlayAsGuest()
    }

    override fun onDismiss() {
        activity.playAsGuestPopup = null
    }
}
