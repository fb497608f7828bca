package com.nortalor.cyranix.retrofit

import android.app.Application
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserRepositoryTest {
    private val repository = UserRepository(RetrofitClient.primaryApiService.value, RetrofitClient.secondaryApiService.value)

    @Before
    fun setUp() {
        StandInServer.start()
    }

    private fun guest(androidId: String) = JsonObject().apply {
        addProperty("versionName", "9.7.32")
        addProperty("androidId", androidId)
    }

    @Test
    fun guestLoginMakesOneAccountPerDeviceThatSignsIn() = runBlocking {
        val first = repository.guestUserLogIn(guest("device-a")).getOrThrow().data!!
        assertEquals(1, first.isNew)
        assertTrue(first.status)
        val again = repository.guestUserLogIn(guest("device-a")).getOrThrow().data!!
        assertEquals(0, again.isNew)
        assertEquals(first.vid, again.vid)
        assertEquals(first.c, again.c)

        // The account's custom token signs in as the same user every time.
        val uid = FirebaseAuth.getInstance().signInWithCustomToken(again.c).result.user.uid
        assertEquals(uid, FirebaseAuth.getInstance().signInWithCustomToken(first.c).result.user.uid)
        assertNotNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun aLoginWithoutDeviceIdFails() = runBlocking {
        assertTrue(repository.guestUserLogIn(JsonObject()).isFailure)
    }

    @Test
    fun coinUpdatesAddUpInTheDailyRank() = runBlocking {
        fun coins(n: Long) = JsonObject().apply {
            addProperty("uid", "7001") // the player account's number, as the app sends it
            addProperty("update_coins", n)
        }
        assertTrue(repository.updateCoins(coins(300)).getOrThrow().data!!.status)
        repository.updateCoins(coins(200)).getOrThrow()
        val rank = repository.getDailyLeaderboardRank(JsonObject().apply { addProperty("uid", "7001") }).getOrThrow().data!!
        assertEquals(500, rank.score)
        assertTrue(rank.rank >= 1)
    }
}
