/*
 * Checks GoSocketClient when no Firebase user is signed in. The Recorder listener turns each
 * callback into a text label, appended in call order. The test compares the whole list, so both
 * the order and the absence of any other callback matter. StandInServer is started before each
 * test.
 */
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
        /**
         * Labels are kept in arrival order. onRoomUpdate and onChat add nothing, so those
         * callbacks never show in the list.
         */
        val events = ArrayList<String>()
        override fun onError(message: String) { events.add("error:$message") }
        override fun onConnectionChanged(isConnected: Boolean) { events.add("connected:$isConnected") }
        override fun onReconnected() { events.add("no_table") }
        override fun onDisconnected() { events.add("taken_over") }
        override fun onAuthenticated(userId: String?, tableId: String?) { events.add("welcome") }
        /**
         * These handlers record the JSON's event or text field. optString gives an empty string
         * when the field is absent, so such a call still leaves a label.
         */
        override fun onCommand(json: JSONObject) { events.add("match:" + json.optString("event")) }
        override fun onGamesFetched(json: JSONObject) { events.add("snapshot") }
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
    fun withoutSignInNoSocketOpens() {
        // Signing out leaves FirebaseAuth with no current user, which is the case under test.
        FirebaseAuth.getInstance().signOut()
        val recorder = Recorder()
        GoSocketClient(BuildConfig.GO_SERVER_URL, recorder, "").start()
        // This waits only for the first label. The exact-list check below then proves the close
        // came alone, with no connected or error label before it.
        assertTrue(Lobby.until({ recorder.events.isNotEmpty() }, 30))
        assertEquals(listOf("closed:not_authenticated"), recorder.events)
    }
}
