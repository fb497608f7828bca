/*
 * Routes the King of the Week reply to MainActivity, then resets the floating icon by re-enabling
 * its parent and hiding its progress.
 */
package com.nortalor.cyranix.views.main

import android.view.View
import com.nortalor.cyranix.models.KingOfTheWeekResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.views.MainActivity

internal class KingOfTheWeekCallback(private val fragment: LobbyFragment) : ResponseCallback<KingOfTheWeekResponse> {

    override fun invoke(response: KingOfTheWeekResponse?) {
        // When the fragment is hidden or detached, the reply is dropped and the icon state is left
        // as it is.
        if (fragment.isVisible && fragment.activity != null) {
            (fragment.activity as MainActivity?)!!.showKingsWeek(
                response?.winners
            )

            if (fragment.floatingIconParent != null) {
                fragment.floatingIconParent!!.isEnabled = true
            }

            if (fragment.floatingIconProgress != null) {
                fragment.floatingIconProgress!!.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Failure resets the icon whatever the fragment's visibility.
     */
    override fun onFailed(message: String?) {
        if (fragment.floatingIconProgress != null) {
            fragment.floatingIconProgress!!.visibility = View.INVISIBLE
        }

        if (fragment.floatingIconParent != null) {
            fragment.floatingIconParent!!.isEnabled = true
        }
    }
}
