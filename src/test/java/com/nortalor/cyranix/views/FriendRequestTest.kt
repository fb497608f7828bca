package com.nortalor.cyranix.views

import android.os.Looper
import app.cyranix.callbacks.CallbackDispatcher
import com.google.firebase.auth.FirebaseAuth
import com.nortalor.cyranix.ShadowGoogleApiAvailability
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.rdb.dbModel.User
import com.nortalor.cyranix.rdb.multiplayer.goserver.GoRewards
import com.nortalor.cyranix.rdb.multiplayer.goserver.ResponseCallback2
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandInServer
import java.time.Duration

/** A friend request from the lobby reaches the go server stand-in; the receiver sees it, accepts, and both are friends. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowGoogleApiAvailability::class], instrumentedPackages = ["com.google.android.gms.common"])
class FriendRequestTest {

    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what())
    }

    private fun signIn(token: String) = FirebaseAuth.getInstance().signInWithCustomToken(token).result.user.uid

    /** The receiver's notifications as the notification screen asks for them (ResponseCallback2 kind 5). */
    private fun notifications(): JSONArray? {
        var answer: JSONArray? = null
        var done = false
        GoRewards.request("GET", "/v1/friends/notifications", null, ResponseCallback2({ n: Any? -> answer = n as JSONArray?; done = true }, 5))
        waitFor { done }
        return answer
    }

    @Test
    fun aSentRequestIsSeenAcceptedAndListedOnBothSides() {
        StandInServer.start()
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.nortalor.cyranix.androidx-startup")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ben = signIn("friend-ben")
        val asha = signIn("friend-asha")
        Storage.getInstance().user = User().apply { n = "Asha"; a = "av3" }

        activity.sendFriendRequest(User().apply { n = "Ben"; a = "av7" }, ben)
        signIn("friend-ben")
        var seen: JSONArray? = null
        waitFor { seen = notifications(); (seen?.length() ?: 0) == 1 }
        assertEquals(asha, seen!!.getJSONObject(0).getString("uId"))
        assertEquals("Asha", seen!!.getJSONObject(0).getString("n"))

        // Ben accepts from the notification; the request is answered and gone
        activity.respondToFriendRequest(1, asha)
        waitFor { notifications()!!.length() == 0 }

        // each one's friend list, as the lobby fetches it, names the other
        for ((me, friend) in listOf("friend-ben" to asha, "friend-asha" to ben)) {
            signIn(me)
            var buddies: Any? = null
            GoRewards.request("GET", "/v1/friends/list", null, CallbackDispatcher(RewardAndBuddyFunction(activity) { buddies = it }, 29))
            waitFor { buddies != null }
            assertEquals(setOf(friend), buddies)
            assertEquals(setOf(friend), Storage.getInstance().savedBuddies)
        }
    }
}
