/*
 * Reacts to a config reply: success closes the wait dialog and starts the multiplayer match at the
 * stored position, failure only closes the dialog.
 */
package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.views.MainActivity

internal class StartMatchCallback(private val fragment: LobbyFragment, private val position: Int) :
    ResponseCallback<ConfigResponse> {

    override fun invoke(response: ConfigResponse?) {
        // The response body is not read, and both paths do nothing once the fragment is detached.
        if (fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.dismissPleaseWaitDialog()
            fragment.startMultiplayerMatch(position)
        }
    }

    override fun onFailed(message: String?) {
        if (fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.dismissPleaseWaitDialog()
        }
    }
}
