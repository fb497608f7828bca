package com.nortalor.cyranix.rdb.multiplayer.goserver

import android.app.Application
import com.nortalor.cyranix.views.ClaimResultCallback
import com.nortalor.cyranix.views.TripleCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponseCallback2Test {

    /** The claim answers reach the screens' own callback types (FtuReturnCallback, SuccessResultHandler). */
    @Test
    fun claimAnswersReachTheScreensCallbacks() {
        val claims = ArrayList<String>()
        val claim = ResponseCallback2(ClaimResultCallback { result, coins -> claims.add("$result/$coins") }, 0)
        claim(JSONObject("{\"s\":true,\"e\":3,\"c\":7}"))
        claim(JSONObject("{\"s\":false,\"e\":3,\"c\":7}"))
        claim(null)
        assertEquals(listOf("3/7", "-1/7", "-1/0"), claims)

        val timeline = ArrayList<String>()
        val triple = ResponseCallback2(TripleCallback { result, coins, id -> timeline.add("$result/$coins/$id") }, 15)
        triple(JSONObject("{\"s\":false,\"c\":2,\"i\":5}"))
        triple(null)
        assertEquals(listOf("-1/2/5", "-1/0/-1"), timeline)
    }
}
