package com.nortalor.cyranix.indigg.core.data.network.api

import ap.a_2
import ap.f_2
import ap.o_2
import ap.s_2
import ap.t_2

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

import yo.o0

/**
 * Every call sends apiKey; all except createSession and getLazyChainTransactions also send token.
 */
interface IndiGgApi {

    @o_2("api/v1/session")
    suspend fun createSession(
        @t_2("apiKey") apiKey: String,
        @a_2 body: SessionRequestBody
    ): o0<SessionResponse>


    @f_2("api/v1/session")
    suspend fun getSession(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String,
    ): o0<SessionUserContextResponse>


    @f_2("api/v1/tournaments/_active")
    suspend fun getActiveTournaments(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String,
    ): o0<List<ActiveTournament>>


    /**
     * The braces name in the path and the tournamentId annotation string are the same text; keep
     * them equal when renaming.
     */
    @f_2("api/v1/tournaments/{tournamentId}")
    suspend fun getTournamentDetails(
        @s_2("tournamentId") tournamentId: String,
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String
    ): o0<ActiveTournamentDetails>

    @o_2("api/v1/tournaments/{tournamentId}/_join")
    suspend fun joinTournament(
        @s_2("tournamentId") tournamentId: String,
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String,
        @a_2 body: JoinTournamentRequestBody
    ): o0<JoinTournamentResponse>


    /**
     * Returns a bare list of strings, not a response model.
     */
    @f_2("api/v1/tournaments/_session")
    suspend fun getTournamentSessions(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String
    ): o0<ArrayList<String>>


    @f_2("api/v1/wallet/balance")
    suspend fun getWalletBalance(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String
    ): o0<GetWalletBalanceResponse>

    @f_2("api/v1/wallet/lazyChain/balance")
    suspend fun getLazyChainBalance(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String
    ): o0<GetLazyChainBalanceResponse>


    /**
     * Keyed by walletAddress instead of token; fromPageSize and toPageSize are plain ints.
     */
    @f_2("api/v1/wallet/lazyChain/transactions/{walletAddress}")
    suspend fun getLazyChainTransactions(
        @s_2("walletAddress") walletAddress: String,
        @t_2("apiKey") apiKey: String,
        @t_2("fromPageSize") fromPageSize: Int,
        @t_2("toPageSize") toPageSize: Int
    ): o0<NewTransactionsResponse>

    @f_2("api/v1/rewards")
    suspend fun getRewards(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String
    ): o0<IfRewardsArePresentResponse>

    /**
     * claimRewards and withdrawWallet take no body; apiKey and token alone identify the caller.
     */
    @o_2("api/v1/rewards/_claim")
    suspend fun claimRewards(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String
    ): o0<ClaimRewardsResponse>


    @o_2("api/v1/wallet/_withdraw")
    suspend fun withdrawWallet(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String
    ): o0<WithDrawWalletResponse>

    @f_2("api/v1/leaderboards/_byTournament/{tournamentId}")
    suspend fun getLeaderboard(
        @s_2("tournamentId") tournamentId: String,
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String
    ): o0<LeaderBoardResponse>


    /**
     * Scores go to the eventing path, and the reply carries only a Boolean.
     */
    @o_2("api/v1/eventing")
    suspend fun submitScore(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String,
        @a_2 body: SubmitScoreRequest,
        ): o0<Boolean>


    /**
     * requestOtp and verifyOtp share the verification/otp path but take different body types.
     */
    @o_2("api/v1/verification/otp/_request")
    suspend fun requestOtp(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String,
        @a_2 body: OtpRequestBody
    ): o0<OtpResponse>

    @o_2("api/v1/verification/otp/_verify")
    suspend fun verifyOtp(
        @t_2("apiKey") apiKey: String,
        @t_2("token") token: String,
        @a_2 body: OtpValidateRequestBody
    ): o0<ValidateOtpResponse>

    /**
     * An empty companion lets extension functions be declared on IndiGgApi.Companion.
     */
    companion object

}
