package com.nortalor.cyranix.rdb.multiplayer.goserver

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import com.nortalor.cyranix.BuildConfig
import com.nortalor.cyranix.views.dialogs.Lobby
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GoSocketClientTest {

    /** Records what the socket hands on, in order. */
    class Recorder : GoSocketClient.Listener {
        val events = ArrayList<String>()
        val snapshots = ArrayList<JSONObject>()
        var welcomeUid: String? = null
        override fun onError(message: String) { events.add("error:$message") }
        override fun onConnectionChanged(isConnected: Boolean) { events.add("connected:$isConnected") }
        override fun onReconnected() { events.add("no_table") }
        override fun onDisconnected() { events.add("taken_over") }
        override fun onAuthenticated(userId: String?, tableId: String?) { welcomeUid = userId; events.add("welcome") }
        override fun onCommand(json: JSONObject) { events.add("match:" + json.optString("event")) }
        override fun onGamesFetched(json: JSONObject) { snapshots.add(json) }
        override fun onRoomEvent(json: JSONObject) { events.add("room:" + json.optString("event")) }
        override fun onRoomUpdate(json: JSONObject) {}
        override fun onRound(json: JSONObject) { events.add("chat:" + json.optString("text")) }
        override fun onCoin(coins: Long) { events.add("coins:$coins") }
        override fun onChat(json: JSONObject) {}
        override fun onClosed(reason: String) { events.add("closed:$reason") }
    }

    @Before
    fun setUp() {
        StandInServer.start()
    }

    @Test
    fun welcomeThenMatchThenTableSnapshot() {
        FirebaseAuth.getInstance().signInWithCustomToken("socket-test-player")
        val uid = FirebaseAuth.getInstance().uid
        val recorder = Recorder()
        val client = GoSocketClient(BuildConfig.GO_SERVER_URL, recorder, "")
        client.start()
        assertTrue(Lobby.until({ recorder.welcomeUid != null }, 30))
        assertEquals(uid, recorder.welcomeUid)
        assertTrue(recorder.events.contains("connected:true"))

        client.send("JOIN_MATCH", mode = 0, betId = 1)
        assertTrue(Lobby.until({ recorder.snapshots.isNotEmpty() }, 30))
        assertTrue(recorder.events.containsAll(listOf("match:queued", "match:match_created")))
        val snap = recorder.snapshots[0]
        assertEquals("bidding", snap.optString("phase"))
        assertEquals(13, snap.getJSONArray("hand").length())
        assertEquals(uid, snap.getJSONObject("seats").getJSONObject(snap.getString("you")).getString("uid"))
        // The entry fee of bet room 1 left the wallet.
        assertTrue(recorder.events.contains("coins:4900"))
        client.wantConnected.set(false)
        client.webSocket?.close(1000, null)
    }

    @Test
    fun theWalletSocketHandsBalancesToCoinListeners() {
        FirebaseAuth.getInstance().signInWithCustomToken("socket-test-wallet-player")
        val balances = ArrayList<Long>()
        GoBackend.addCoinListener(object : GoBackend.CoinListener {
            override fun onCoinsChanged(coins: Long) { balances.add(coins) }
        })
        val wallet = GoSocketClient(BuildConfig.GO_SERVER_URL, GoBackend.walletListener, "wallet")
        wallet.start()
        assertTrue(Lobby.until({ balances.contains(5000L) }, 30))
        val game = GoSocketClient(BuildConfig.GO_SERVER_URL, Recorder(), "")
        game.start()
        assertTrue(Lobby.until({ game.connected }, 30))
        game.send("JOIN_MATCH", mode = 0, betId = 2)
        // The entry fee of bet room 2 reaches the wallet socket too.
        assertTrue(Lobby.until({ balances.contains(4750L) }, 30))
        assertEquals(4750L, GoBackend.lastCoinValue)
        for (c in listOf(wallet, game)) {
            c.wantConnected.set(false)
            c.webSocket?.close(1000, null)
        }
    }

    @Test
    fun withoutSignInNoSocketOpens() {
        FirebaseAuth.getInstance().signOut()
        val recorder = Recorder()
        GoSocketClient(BuildConfig.GO_SERVER_URL, recorder, "").start()
        assertTrue(Lobby.until({ recorder.events.isNotEmpty() }, 30))
        assertEquals(listOf("closed:not_authenticated"), recorder.events)
    }
}
