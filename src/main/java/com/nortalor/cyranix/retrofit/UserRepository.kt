/*
 * Turns each server call into a Kotlin Result, so callers never handle Retrofit responses or
 * thrown network errors themselves. Every public method is a one-line suspend function that passes
 * a lambda naming one ApiService endpoint to the private call helper. That helper runs the lambda
 * and folds the outcome into success or failure. The repository holds no state beyond the two
 * service instances given to its constructor, so its calls are independent and may run in any
 * order.
 */
package com.nortalor.cyranix.retrofit

import com.nortalor.cyranix.models.ApiResponse
import com.google.gson.JsonObject
import retrofit2.Response

/**
 * The view model's way to the REST API. Each call gives a Result: success carries the parsed body of
 * a 2xx answer, failure the HTTP error or the exception. Leaderboards go to the second endpoint, the
 * rest to the first.
 */
class UserRepository(private val apiService: ApiService, private val leaderboardService: ApiService) {

    suspend fun guestUserLogIn(jsonObject: JsonObject) = call { apiService.loginGuest(jsonObject) }

    suspend fun updateGuestForReferredId(request: JsonObject) = call { apiService.upgradeGuest(request) }

    suspend fun updateGuestIdentifier(request: JsonObject) = call { apiService.upgradeGuestIdentifier(request) }

    suspend fun userLogInWithFb(request: JsonObject) = call { apiService.loginWithFacebook(request) }

    /**
     * Coin updates also go through leaderboardService, not apiService.
     */
    suspend fun updateCoins(request: JsonObject) = call { leaderboardService.updateCoins(request) }

    suspend fun getDailyLeaderboard(requestItem: JsonObject) = call { leaderboardService.getDailyLeaderboard(requestItem) }

    suspend fun getWeeklyLeaderboard(requestItem: JsonObject) = call { leaderboardService.getWeeklyLeaderboard(requestItem) }

    suspend fun getDailyLeaderboardRank(requestItem: JsonObject) = call { leaderboardService.getDailyLeaderboardRank(requestItem) }

    suspend fun getWeeklyLeaderboardRank(requestItem: JsonObject) = call { leaderboardService.getWeeklyLeaderboardRank(requestItem) }

    suspend fun getKingOfTheWeek(request: JsonObject) = call { leaderboardService.getKingOfTheWeek(request) }

    /**
     * The only call here that sends no request body.
     */
    suspend fun getISTTime() = call { apiService.getServerTime() }

    suspend fun getConfig(requestItem: JsonObject) = call { apiService.getClientConfig(requestItem) }

    suspend fun logRewardedEvent(request: JsonObject) = call { apiService.logRewarded(request) }

    suspend fun logDAU(request: JsonObject) = call { apiService.logDailyActiveUser(request) }

    suspend fun logOfflineMode(request: JsonObject) = call { apiService.logOfflineMode(request) }

    suspend fun loggingCyraNix(request: JsonObject) = call { apiService.logCyraNix(request) }

    suspend fun getShopData(jsonObject: JsonObject) = call { apiService.getShop(jsonObject) }

    /**
     * Calls the same getShop endpoint as getShopData; the two differ only in name.
     */
    suspend fun getShopDataConfig(request: JsonObject) = call { apiService.getShop(request) }

    suspend fun updateFCMToken(request: JsonObject) = call { apiService.updateFcmToken(request) }

    suspend fun inviteAddFriend(request: JsonObject) = call { apiService.sendAddFriendInvite(request) }

    suspend fun inviteForSpecialMatch(request: JsonObject) = call { apiService.sendSpecialMatchInvite(request) }

    suspend fun matchRejected(request: JsonObject) = call { apiService.rejectMatchInvite(request) }

    suspend fun inviteForMatch(request: JsonObject) = call { apiService.sendMatchInvite(request) }

    suspend fun friendAccepted(requestItem: JsonObject) = call { apiService.sendFriendAcceptedNotification(requestItem) }

    suspend fun notifyFriends(request: JsonObject) = call { apiService.notifyOnline(request) }

    suspend fun sendReferralNotification(request: JsonObject) = call { apiService.sendReferralNotification(request) }

    suspend fun sendNotification(request: JsonObject) = call { apiService.dispatchFcmMessage(request) }

    /**
     * Runs the request lambda inside the caller's coroutine and returns the parsed body as
     * success; a non-2xx status, a missing body or any thrown Exception becomes a failure.
     */
    private suspend fun <T> call(request: suspend () -> Response<ApiResponse<T>>): Result<ApiResponse<T>> =
        try {
            val response = request()
            val body = response.body()
            // A 2xx answer whose body is null also falls to the failure branch, so a success
            // always holds a non-null ApiResponse.
            if (response.isSuccessful && body != null) Result.success(body)
            else Result.failure(Exception("HTTP " + response.code() + " " + response.message()))
        } catch (e: Exception) {
            // Exceptions from the request, such as an IOException, are returned inside the Result
            // rather than thrown to the caller.
            Result.failure(e)
        }
}
