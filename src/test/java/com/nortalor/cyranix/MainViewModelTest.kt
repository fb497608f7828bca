package com.nortalor.cyranix

import android.os.Looper
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.models.CoinsUpdateResponse
import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.models.LeaderboardRankResponse
import com.nortalor.cyranix.models.LeaderboardResponse
import com.nortalor.cyranix.models.ShopData
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.retrofit.MainViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The view model's REST jobs as the activities build it (MainViewModelFactory), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainViewModelTest {
    private lateinit var model: MainViewModel

    /** Keeps the one answer; viewModelScope resumes on the main looper, so await() runs it until the answer comes. */
    private class Answer<T> : ResponseCallback<T> {
        var done = false
        var value: T? = null
        var failure: String? = null
        override fun invoke(response: T?) { value = response; done = true }
        override fun onFailed(errorCode: String?) { failure = errorCode ?: "failed"; done = true }
        fun await(): Answer<T> {
            repeat(500) { if (!done) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            assertTrue("no answer", done)
            return this
        }
    }

    @Before
    fun setUp() {
        StandInServer.start()
        model = MainViewModelFactory().create(MainViewModel::class.java)
    }

    @Test
    fun guestLogInGivesTheDeviceItsAccountBack() {
        val first = Answer<AuthResponse>().also { model.guestUserLogIn("vm-device", it) }.await().value!!
        val again = Answer<AuthResponse>().also { model.guestUserLogIn("vm-device", it) }.await().value!!
        assertEquals(1, first.isNew)
        assertEquals(0, again.isNew)
        assertEquals(first.vid, again.vid)
    }

    @Test
    fun aRefusedRequestReachesOnFailed() {
        // the stand-in refuses a token update without a token: the callback hears the failure, not a response
        val answer = Answer<ApiResponse<Unit>>().also { model.updateFCMToken("", it) }.await()
        assertEquals(null, answer.value)
        assertNotNull(answer.failure)
    }

    @Test
    fun theShopIsPublishedToShopDataAndTheCaller() {
        val shop = Answer<Map<String, ShopData>>().also { model.getShopDataConfig(it) }.await().value!!
        assertFalse(shop.isEmpty())
        shadowOf(Looper.getMainLooper()).idle() // shopData is posted
        assertSame(shop, model.shopData.value)
    }

    @Test
    fun coinUpdatesPlaceThePlayerOnTheWeeklyLeaderboardAtItsRank() {
        Storage.getInstance().setUserID("40417") // user ids are numbers
        Answer<CoinsUpdateResponse>().also { model.updateCoins(700, it) }.await().value!!
        Answer<CoinsUpdateResponse>().also { model.updateCoins(50, it) }.await().value!!
        val rank = Answer<LeaderboardRankResponse>().also { model.getWeeklyLeaderboardRank(it) }.await().value!!
        assertEquals(750, rank.score)
        val board = Answer<LeaderboardResponse>().also { model.getWeeklyLeaderboard(0, it) }.await().value!!
        assertEquals(750, board.players[rank.rank - 1].coins)
        assertTrue(board.players.zipWithNext().all { (a, b) -> a.coins >= b.coins })
    }

    @Test
    fun theConfigIsStoredBeforeTheCallerHearsOfIt() {
        // go_server_url's default names the stand-in, so the config comes from its /v1/config
        val config = Answer<ConfigResponse>().also { model.getConfig(it) }.await().value!!
        assertEquals(config.betRooms, Storage.getInstance().getAppConfig()?.betRooms)
    }
}
