/*
 * Process-wide singleton holding the socket client, the current table, the active game and the
 * last known coin balance. Balances arrive through walletListener's onCoin and pass to
 * updateCoins. updateCoins caches the value and fans it out to every registered CoinListener on
 * the main thread. addCoinListener replays the cached balance to a new listener, so late
 * subscribers still see the latest value.
 */
package com.nortalor.cyranix.rdb.multiplayer.goserver

import android.os.Handler
import android.os.Looper

import org.json.JSONObject

/**
 * Process-wide state for the game server: the socket client, the current
 * table and the last known coin balance.
 */
object GoBackend {

    data class ActiveGame(@JvmField val tableId: String, @JvmField val mode: Int, @JvmField val betId: Int, @JvmField val rounds: Int)

    interface ActiveGameListener {
        fun onActiveGameChanged(mode: Int, betId: Int, rounds: Int)
    }

    interface CoinListener {
        fun onCoinsChanged(coins: Long)
    }

    interface FriendEventListener {
        fun onFriendEvent(type: String, payload: JSONObject?)
    }

    var socketClient: GoSocketClient? = null

    @Volatile
    @JvmField
    var currentTableId: String? = null

    /** Set by the activity; nothing reads it back. */
    @Volatile
    var coinCallback: Any? = null

    /** Told of a running game and, when it is also a FriendEventListener, of friend events. */
    @Volatile
    var friendCallback: ActiveGameListener? = null

    @Volatile
    var activeGame: ActiveGame? = null

    /**
     * Guarded by synchronizing on the list itself, both when a listener is added and when
     * updateCoins takes its snapshot.
     */
    val coinListeners = java.util.ArrayList<CoinListener>()

    @Volatile
    @JvmField
    var lastCoinValue: Long = -1

    @Volatile
    @JvmField
    var walletEnabled = false

    /**
     * Only onCoin does anything; every other socket event is ignored by this listener.
     */
    val walletListener = object : GoSocketClient.Listener {
        override fun onError(message: String) {}
        override fun onConnectionChanged(isConnected: Boolean) {}
        override fun onReconnected() {}
        override fun onDisconnected() {}
        override fun onAuthenticated(userId: String?, tableId: String?) {}
        override fun onCommand(json: JSONObject) {}
        override fun onGamesFetched(json: JSONObject) {}
        override fun onRoomEvent(json: JSONObject) {}
        override fun onRoomUpdate(json: JSONObject) {}
        override fun onRound(json: JSONObject) {}
        override fun onCoin(coins: Long) {
            updateCoins(coins)
        }
        override fun onChat(json: JSONObject) {}
    }

    val mainHandler = Handler(Looper.getMainLooper())

    fun addCoinListener(listener: CoinListener) {
        var included: Boolean
        synchronized(coinListeners) {
            // The containment check and the add share one lock, so the same listener is never
            // stored twice.
            included = coinListeners.contains(listener)
            if (!included) {
                coinListeners.add(listener)
            }
        }
        // Deliver the latest known balance immediately.
        if (lastCoinValue >= 0) {
            listener.onCoinsChanged(lastCoinValue)
        }
    }

    fun updateCoins(coins: Long) {
        // For example, updateCoins(-5) returns here and leaves lastCoinValue and all listeners
        // untouched.
        if (coins < 0) return
        lastCoinValue = coins
        // The list is copied under the lock, so the posted loop runs without holding it and is
        // unaffected by listeners added after this point.
        val snapshot = synchronized(coinListeners) { ArrayList(coinListeners) }
        mainHandler.post { for (listener in snapshot) listener.onCoinsChanged(coins) }
    }

}
