package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.views.MainActivity

/**
 * Answer to the config fetch that opening the special room starts when no special rooms are
 * stored yet: the wait dialog closes and the special room is opened again with the new config.
 */
internal class SpecialRoomConfigCallback(private val fragment: LobbyFragment) : ResponseCallback<ConfigResponse> {

    override fun invoke(response: ConfigResponse?) {
        if (fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.dismissPleaseWaitDialog()
            fragment.openSpecialRoom()
        }
    }

    override fun onFailed(message: String?) {
        if (fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.dismissPleaseWaitDialog()
        }
    }
}
