/*
 * Passes the fetched room users to the tutorial's onUsersLoaded, and skips the call when the
 * fragment has lost its context or the fetch returned null.
 */
package com.nortalor.cyranix.views.game

import com.nortalor.cyranix.rdb.dbModel.Users
import com.nortalor.cyranix.rdb.multiplayer.RdbMultiplayer

class RoomUsersCallback(private val outer: RoomUsersRunnable) :
    RdbMultiplayer.FetchUsersCallBack {
    override fun onUsersFetched(dbUsers: Users?) {
        if (outer.tutorial.context == null || dbUsers == null) {
            return
        }
        outer.tutorial.onUsersLoaded(dbUsers)
    }
}
