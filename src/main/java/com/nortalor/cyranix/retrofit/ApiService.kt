/*
 * Declares the Retrofit contract for the game backend: guest and Facebook sign-in, coin and
 * leaderboard calls, client config and server time, event logging, the shop and push-notification
 * invites. RetrofitClient builds two instances of this interface against different base URLs, and
 * UserRepository receives both. Every call is a suspend function returning a Retrofit Response
 * around ApiResponse, so non-2xx statuses come back as values to inspect while transport failures
 * are thrown. Every call except getServerTime posts a Gson JsonObject that the caller fills in, so
 * nothing here checks the request's shape.
 */
package com.nortalor.cyranix.retrofit

import com.nortalor.cyranix.models.ApiResponse
import com.nortalor.cyranix.models.AuthResponse
import com.nortalor.cyranix.models.CoinsUpdateResponse
import com.nortalor.cyranix.models.ConfigResponse
import com.nortalor.cyranix.models.KingOfTheWeekResponse
import com.nortalor.cyranix.models.LeaderboardRankResponse
import com.nortalor.cyranix.models.LeaderboardResponse
import com.nortalor.cyranix.models.ShopData
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * A leading slash on each path makes Retrofit resolve it against the host root of the base URL,
 * dropping any path segment the base URL carries.
 */
interface ApiService {

    // Auth APIs
    @POST("/guest/login")
    suspend fun loginGuest(@Body request: JsonObject): Response<ApiResponse<AuthResponse>>

    /**
     * Shares the AuthResponse payload with the login calls, so a caller can treat the result the
     * same way as a sign-in.
     */
    @POST("/guest/up-guest")
    suspend fun upgradeGuest(@Body request: JsonObject): Response<ApiResponse<AuthResponse>>

    @POST("/fb/login")
    suspend fun loginWithFacebook(@Body request: JsonObject): Response<ApiResponse<AuthResponse>>

    @POST("/guest/up-identifier")
    suspend fun upgradeGuestIdentifier(@Body request: JsonObject): Response<ApiResponse<AuthResponse>>

    // Leaderboard APIs
    @POST("/ldb/uc-coins")
    suspend fun updateCoins(@Body request: JsonObject): Response<ApiResponse<CoinsUpdateResponse>>

    /**
     * The daily and weekly boards share LeaderboardResponse and differ only in path.
     */
    @POST("/ldb/d-ldb")
    suspend fun getDailyLeaderboard(@Body request: JsonObject): Response<ApiResponse<LeaderboardResponse>>

    @POST("/ldb/w-ldb")
    suspend fun getWeeklyLeaderboard(@Body request: JsonObject): Response<ApiResponse<LeaderboardResponse>>

    @POST("/ldb/d-ldb-rank")
    suspend fun getDailyLeaderboardRank(@Body request: JsonObject): Response<ApiResponse<LeaderboardRankResponse>>

    @POST("/ldb/w-ldb-rank")
    suspend fun getWeeklyLeaderboardRank(@Body request: JsonObject): Response<ApiResponse<LeaderboardRankResponse>>

    /**
     * KingOfWeekWorker posts an empty JsonObject here and reads data.winners from the reply.
     */
    @POST("/ldb/w-king")
    suspend fun getKingOfTheWeek(@Body request: JsonObject): Response<ApiResponse<KingOfTheWeekResponse>>

    // Config APIs
    @GET("/api/config/time")
    suspend fun getServerTime(): Response<ApiResponse<String>>

    @POST("/api/config/client")
    suspend fun getClientConfig(@Body request: JsonObject): Response<ApiResponse<ConfigResponse>>

    // Logging APIs
    @POST("/logging/rewarded")
    suspend fun logRewarded(@Body request: JsonObject): Response<ApiResponse<Unit>>

    /**
     * The logging and FCM calls declare a Unit payload, so callers learn only whether the request
     * went through.
     */
    @POST("/logging/activity/dau")
    suspend fun logDailyActiveUser(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/logging/activity/offline-mode")
    suspend fun logOfflineMode(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/logging/cyranix")
    suspend fun logCyraNix(@Body request: JsonObject): Response<ApiResponse<Unit>>

    // Shop APIs
    @POST("/api/shopv2/get-shop")
    suspend fun getShop(@Body request: JsonObject): Response<ApiResponse<Map<String, ShopData>>>

    // FCM APIs
    @POST("/fcm/token/update")
    suspend fun updateFcmToken(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/fcm/invite/add-friend")
    suspend fun sendAddFriendInvite(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/fcm/invite/special-match")
    suspend fun sendSpecialMatchInvite(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/fcm/invite/reject-match")
    suspend fun rejectMatchInvite(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/fcm/invite/match")
    suspend fun sendMatchInvite(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/fcm/invite/friend-accepted")
    suspend fun sendFriendAcceptedNotification(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/fcm/online/notify")
    suspend fun notifyOnline(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/fcm/token/referral-notification")
    suspend fun sendReferralNotification(@Body request: JsonObject): Response<ApiResponse<Unit>>

    @POST("/fcm/dispatch/send")
    suspend fun dispatchFcmMessage(@Body request: JsonObject): Response<ApiResponse<Unit>>

}
