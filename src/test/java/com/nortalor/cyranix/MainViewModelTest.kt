package com.nortalor.cyranix

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.rdb.util.ResponseCallback
import com.nortalor.cyranix.retrofit.MainViewModelFactory
import com.nortalor.cyranix.views.dialogs.Lobby
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
            assertTrue("no answer", Lobby.until({ done }, 25))
            return this
        }
    }

    @Before
    fun setUp() {
        StandInServer.start()
        model = MainViewModelFactory().create(MainViewModel::class.java)
    }

    @Test
    fun aRefusedRequestReachesOnFailed() {
        // the stand-in refuses a token update without a token: the callback hears the failure, not a response
        val answer = Answer<ApiResponse<Unit>>().also { model.updateFCMToken("", it) }.await()
        assertEquals(null, answer.value)
        assertNotNull(answer.failure)
    }

    @Test
    fun theConfigIsStored() {
        // go_server_url's default names the stand-in, so the config comes from its /v1/config;
        // Storage writes it on its own executor, so a read right after the answer may still see the old one
        val config = Answer<ConfigResponse>().also { model.getConfig(it) }.await().value!!
        assertTrue("not stored", Lobby.until({ config.betRooms == Storage.getInstance().getAppConfig()?.betRooms }, 10))
    }
}
