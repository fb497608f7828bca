/*
 * Routes one decoded server message, by its type string, to a callback on a GoSocketClient's
 * listener, or hands a friend event to a FriendEventListener. A task built with KIND_SERVER runs
 * the socket branch. For FRIEND_REQUEST and FRIEND_ACCEPTED, that branch posts a second task to
 * GoBackend.mainHandler with KIND_FRIEND_EVENT, which later runs the listener branch. WELCOME also
 * reads and writes GoBackend's shared friendCallback and activeGame, and ARENA_RESULT writes
 * currentTableId.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import org.json.JSONObject

/**
 * Dispatches one server message to the socket's listener, or one friend
 * event to the friend event listener.
 */
class ServerMessageTask(
    private val target: Any,
    private val type: String,
    private val payload: JSONObject,
    private val kind: Int,
) : Runnable {
    override fun run() {
        // Any kind other than KIND_SERVER takes the else branch, so target must be a
        // FriendEventListener there and a GoSocketClient otherwise, or the cast throws
        // ClassCastException.
        when (kind) {
            // Inside apply, listener, userToken and mainHandler resolve on the socket, and types
            // with no matching case do nothing.
            KIND_SERVER -> (target as GoSocketClient).apply {
                when (type) {
                    "WELCOME" -> {
                        val uid = payload.optString("uid")
                        // Coins go to onCoin only when the key is present, unlike WALLET_UPDATE.
                        if (payload.has("coins")) listener.onCoin(payload.optLong("coins"))
                        // An empty or missing "active_table" becomes null, which is also what
                        // onAuthenticated gets.
                        val activeTable = payload.optString("active_table").takeIf { it.isNotEmpty() }
                        // Only the wallet socket reports a running game.
                        if (userToken == "wallet") {
                            // The fields below read as 0 when missing, because optInt falls back
                            // to 0.
                            if (activeTable != null) {
                                val mode = payload.optInt("mode")
                                val betId = payload.optInt("bet_id")
                                val totalRounds = payload.optInt("total_rounds")
                                // friendCallback is read once, so the null check and the post use
                                // the same value.
                                val cb = GoBackend.friendCallback
                                if (cb == null) {
                                    // No callback registered yet: keep the game until one is.
                                    GoBackend.activeGame = GoBackend.ActiveGame(activeTable, mode, betId, totalRounds)
                                } else {
                                    GoBackend.mainHandler.post(
                                        ActiveGameNotifyTask(cb, activeTable, mode, betId, totalRounds)
                                    )
                                }
                            }
                        }
                        // This runs for every WELCOME, after any active-game handling, whatever
                        // the token is.
                        listener.onAuthenticated(uid, activeTable)
                    }
                    "CHAT" -> listener.onRound(payload)
                    "PRIVATE_MSG" -> listener.onChat(payload)
                    "ERROR" -> listener.onError(payload.optString("reason", "unknown"))
                    "NO_ACTIVE_TABLE" -> mainHandler.post(SocketActionTask(this, 1))
                    "PONG" -> { /* heartbeat reply — intentionally empty */ }
                    "ARENA_RESULT" ->
                        // Store the reported value when present
                        payload.optString("v").takeIf { it.isNotEmpty() }
                            ?.let { GoBackend.currentTableId = it }
                    "SESSION_TAKEN_OVER" ->
                        listener.onDisconnected()
                    "FRIEND_REQUEST", "FRIEND_ACCEPTED" -> {
                        // Forward to the friend event listener on the main thread.
                        val cb = GoBackend.friendCallback as? GoBackend.FriendEventListener
                        // The as? cast gives null when friendCallback is not a
                        // FriendEventListener, and the event is then dropped.
                        if (cb != null) {
                            GoBackend.mainHandler.post(
                                ServerMessageTask(cb, type, payload, KIND_FRIEND_EVENT)
                            )
                        }
                    }
                    "WALLET_UPDATE" -> {
                        // A missing "coins" reaches onCoin as 0.
                        listener.onCoin(payload.optLong("coins"))
                    }
                    "MATCH_STATUS" -> {
                        listener.onCommand(payload)
                    }
                    "ROOM_STATUS" -> {
                        listener.onRoomEvent(payload)
                    }
                    "GIFT" -> {
                        listener.onRoomUpdate(payload)
                    }
                    "TABLE_SNAPSHOT" -> {
                        listener.onGamesFetched(payload)
                    }
                }
            }
            else -> (target as GoBackend.FriendEventListener)
                .onFriendEvent(type, payload)
        }
    }

    /**
     * These constants are private, so callers outside this class pass the raw Int, where 0 selects
     * socket dispatch and any other value selects the friend-event branch.
     */
    companion object {
        private const val KIND_SERVER = 0
        private const val KIND_FRIEND_EVENT = 1
    }
}
