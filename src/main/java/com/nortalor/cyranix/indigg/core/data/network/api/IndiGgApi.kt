/*
 * Declares the platform's HTTP endpoints as Retrofit suspend functions, built by
 * NetworkModule.provideIndiGgApi against the platform base URL. Every call passes apiKey as a
 * query parameter, and all but createSession and getLazyChainTransactions also send the user
 * token. All return Retrofit Response wrappers, so a non-2xx status does not throw: callers must
 * check isSuccessful, and body() is null on failure, while connection errors and timeouts still
 * throw from the suspend call.
 */
package com.nortalor.cyranix.indigg.core.data.network.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import com.nortalor.cyranix.indigg.data.models.api.request.body.JoinTournamentRequestBody
import com.nortalor.cyranix.indigg.data.models.api.request.body.OtpRequestBody
import com.nortalor.cyranix.indigg.data.models.api.request.body.OtpValidateRequestBody
import com.nortalor.cyranix.indigg.data.models.api.request.body.SessionRequestBody
import com.nortalor.cyranix.indigg.data.models.api.request.submitScore.SubmitScoreRequest
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournamentDetails
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ClaimRewardsResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetLazyChainBalanceResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetWalletBalanceResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.IfRewardsArePresentResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.JoinTournamentResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.LeaderBoardResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.NewTransactionsResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.OtpResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionUserContextResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ValidateOtpResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.WithDrawWalletResponse

import retrofit2.Response

interface IndiGgApi {

    /**
     * Needs no token; the session details go in the JSON body that Gson builds from
     * SessionRequestBody.
     */
    @POST("api/v1/session")
    suspend fun createSession(
        @Query("apiKey") apiKey: String,
        @Body body: SessionRequestBody
    ): Response<SessionResponse>


    @GET("api/v1/session")
    suspend fun getSession(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String,
    ): Response<SessionUserContextResponse>


    /**
     * Gson maps the JSON array to a List, and an empty array gives an empty list.
     */
    @GET("api/v1/tournaments/_active")
    suspend fun getActiveTournaments(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String,
    ): Response<List<ActiveTournament>>


    /**
     * tournamentId fills the path segment and is URL-encoded, so a slash in it becomes %2F instead
     * of a new segment; the same holds for the other path parameters.
     */
    @GET("api/v1/tournaments/{tournamentId}")
    suspend fun getTournamentDetails(
        @Path("tournamentId") tournamentId: String,
        @Query("apiKey") apiKey: String,
        @Query("token") token: String
    ): Response<ActiveTournamentDetails>

    /**
     * Combines a path id, two query values and a JSON body; Retrofit puts apiKey and token in the
     * URL, not in the body.
     */
    @POST("api/v1/tournaments/{tournamentId}/_join")
    suspend fun joinTournament(
        @Path("tournamentId") tournamentId: String,
        @Query("apiKey") apiKey: String,
        @Query("token") token: String,
        @Body body: JoinTournamentRequestBody
    ): Response<JoinTournamentResponse>


    /**
     * Returns an ArrayList decoded straight from a JSON array of strings.
     */
    @GET("api/v1/tournaments/_session")
    suspend fun getTournamentSessions(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String
    ): Response<ArrayList<String>>


    @GET("api/v1/wallet/balance")
    suspend fun getWalletBalance(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String
    ): Response<GetWalletBalanceResponse>

    @GET("api/v1/wallet/lazyChain/balance")
    suspend fun getLazyChainBalance(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String
    ): Response<GetLazyChainBalanceResponse>


    /**
     * Unlike the other wallet calls, this one takes the wallet address in the path and no token,
     * and sends the two page-size values as the query parameters fromPageSize and toPageSize.
     */
    @GET("api/v1/wallet/lazyChain/transactions/{walletAddress}")
    suspend fun getLazyChainTransactions(
        @Path("walletAddress") walletAddress: String,
        @Query("apiKey") apiKey: String,
        @Query("fromPageSize") fromPageSize: Int,
        @Query("toPageSize") toPageSize: Int
    ): Response<NewTransactionsResponse>

    @GET("api/v1/rewards")
    suspend fun getRewards(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String
    ): Response<IfRewardsArePresentResponse>

    @POST("api/v1/rewards/_claim")
    suspend fun claimRewards(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String
    ): Response<ClaimRewardsResponse>


    @POST("api/v1/wallet/_withdraw")
    suspend fun withdrawWallet(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String
    ): Response<WithDrawWalletResponse>

    @GET("api/v1/leaderboards/_byTournament/{tournamentId}")
    suspend fun getLeaderboard(
        @Path("tournamentId") tournamentId: String,
        @Query("apiKey") apiKey: String,
        @Query("token") token: String
    ): Response<LeaderBoardResponse>


    /**
     * The score goes to the eventing path; the Response<Boolean> body decodes a JSON true or false
     * and is null when the call fails.
     */
    @POST("api/v1/eventing")
    suspend fun submitScore(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String,
        @Body body: SubmitScoreRequest,
        ): Response<Boolean>


    /**
     * Each OTP call sends its own JSON body type alongside the key and token.
     */
    @POST("api/v1/verification/otp/_request")
    suspend fun requestOtp(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String,
        @Body body: OtpRequestBody
    ): Response<OtpResponse>

    @POST("api/v1/verification/otp/_verify")
    suspend fun verifyOtp(
        @Query("apiKey") apiKey: String,
        @Query("token") token: String,
        @Body body: OtpValidateRequestBody
    ): Response<ValidateOtpResponse>

    /**
     * The empty companion object gives IndiGgApi.Companion as a receiver for extension functions.
     */
    companion object

}
