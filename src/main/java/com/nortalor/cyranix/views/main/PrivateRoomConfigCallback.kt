package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.views.MainActivity

/**
 * Answer to the config fetch that opening a private room starts when no private room modes are
 * stored yet: the wait dialog closes and the private room is opened again with the new config.
 */
internal class PrivateRoomConfigCallback(private val fragment: LobbyFragment) : ResponseCallback<ConfigResponse> {

    override fun invoke(response: ConfigResponse?) {
        if (fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.dismissPleaseWaitDialog()
            fragment.openPrivateRoom()
        }
    }

    override fun onFailed(message: String?) {
        if (fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.dismissPleaseWaitDialog()
        }
    }
}
