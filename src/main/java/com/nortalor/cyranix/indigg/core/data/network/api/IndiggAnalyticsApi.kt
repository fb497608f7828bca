package com.nortalor.cyranix.indigg.core.data.network.api

import ap.a_2
import ap.i_2
import ap.o_2
import ap.s_2

import com.nortalor.cyranix.indigg.PixelEventRequest
import com.nortalor.cyranix.indigg.PixelEventResponse

interface IndiggAnalyticsApi {

    /**
     * Unlike IndiGgApi, the response comes back unwrapped, and the JWT goes under the name
     * user-jwt-token.
     */
    @o_2("fe/analytics/px-tracker/events/{testEventID}/drop")
    suspend fun trackPixelEvent(
        @i_2("user-jwt-token") jwtToken: String,
        @a_2 request: PixelEventRequest,
        @s_2("testEventID") testEventID: String
    ): PixelEventResponse

}
