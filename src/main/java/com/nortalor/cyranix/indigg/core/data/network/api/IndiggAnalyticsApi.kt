/*
 * Declares the analytics event endpoints as Retrofit suspend calls, built by
 * NetworkModule.provideAnalyticsApi.
 */
package com.nortalor.cyranix.indigg.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import com.nortalor.cyranix.indigg.PixelEventRequest
import com.nortalor.cyranix.indigg.PixelEventResponse
import retrofit2.Response

interface IndiggAnalyticsApi {

    /**
     * Returns PixelEventResponse itself, so a non-2xx status throws HttpException rather than
     * returning a Response; the body is Gson-built from the request's properties.
     */
    @POST("fe/analytics/px-tracker/events/{testEventID}/drop")
    suspend fun trackPixelEvent(
        @Header("user-jwt-token") jwtToken: String,
        @Body request: PixelEventRequest,
        @Path("testEventID") testEventID: String
    ): PixelEventResponse

    /**
     * These five calls send no parameters, header or body of their own, so each event is told
     * apart only by its path.
     */
    @POST("fe/analytics/events/start-session")
    suspend fun eventStartSession(): Response<PixelEventResponse>

    @POST("fe/analytics/events/tournament-overlay-shown")
    suspend fun eventTournamentOverlayShown(): Response<PixelEventResponse>

    @POST("fe/analytics/events/tournament-join-click")
    suspend fun tournamentJoinClick(): Response<PixelEventResponse>

    @POST("fe/analytics/events/kcash-redeem-click")
    suspend fun kcashRedeemButtonClick(): Response<PixelEventResponse>

    @POST("fe/analytics/events/claim-kcash-click")
    suspend fun claimKcashButtonClick(): Response<PixelEventResponse>

}
