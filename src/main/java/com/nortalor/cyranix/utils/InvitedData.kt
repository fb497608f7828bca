/*
 * Holds process-wide invite lists for a single match. switchToMatch empties both lists whenever
 * the match id differs from the last one and returns the object for chaining.
 */
package com.nortalor.cyranix.utils

object InvitedData {
    private var currentMatchId: String? = null

    val invitedUsers: MutableList<String?> = mutableListOf()
    val pendingInvites: MutableList<String?> = mutableListOf()

    fun switchToMatch(matchId: String): InvitedData {
        // If match has changed, clear data
        if (currentMatchId != matchId) {
            currentMatchId = matchId
            invitedUsers.clear()
            pendingInvites.clear()
        }
        return this
    }
}
