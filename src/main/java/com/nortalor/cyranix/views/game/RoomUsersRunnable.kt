/*
 * Starts a user fetch on the multiplayer session, if there is one, and RoomUsersCallback receives
 * the result.
 */
package com.nortalor.cyranix.views.game

class RoomUsersRunnable(val tutorial: GameTutorial) : Runnable {

    override fun run() {
        val multiplayer = tutorial.multiplayer
        if (multiplayer != null) {
            multiplayer.fetchUsers(RoomUsersCallback(this))
        }
    }
}
