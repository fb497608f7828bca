/*
 * Drives the IndiGG tournament, wallet, OTP and rewards features from one view model. Each entry
 * point checks connectivity, launches a coroutine in viewModelScope that reads the stored session
 * token, calls the IndiGG API through NetworkModule, and switches to Main to publish the outcome.
 * Results reach the UI through LiveData, chiefly sessionLiveData, which carries IndiggDataState
 * values for OTP, session, join and error outcomes; wallet balances and the current tournament
 * have their own LiveData. onEvent routes UI events to the private request methods, and several
 * steps are handed to helper classes that receive this view model. The session must be saved first
 * through saveSessionCode, because the later calls read the token and app id back from preferences
 * on every request.
 */
package com.nortalor.cyranix.indigg.vm

import android.app.Application
import android.util.DisplayMetrics
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalytics
import com.nortalor.cyranix.indigg.analytics.IndiggAnalyticsUseCases
import com.nortalor.cyranix.indigg.core.NetworkStatus
import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.indigg.data.models.api.request.body.JoinTournamentRequestBody
import com.nortalor.cyranix.indigg.data.models.api.request.body.OtpRequestBody
import com.nortalor.cyranix.indigg.data.models.api.request.firebase.LeaderBoardUserData
import com.nortalor.cyranix.indigg.data.models.api.request.submitScore.Metadata
import com.nortalor.cyranix.indigg.data.models.api.request.submitScore.Payload
import com.nortalor.cyranix.indigg.data.models.api.request.submitScore.Score
import com.nortalor.cyranix.indigg.data.models.api.request.submitScore.SubmitScoreRequest
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetLazyChainBalanceResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetWalletBalanceResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.IfRewardsArePresentResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.LeaderBoardResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Leaderboard
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.Winners
import com.nortalor.cyranix.indigg.domain.SaveAndGetSessionDataFromPreferences
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
import com.nortalor.cyranix.utils.AnalyticsHelper
import com.nortalor.cyranix.utils.FontCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * The owner's placeholder for the IndiGG API key, passed with every IndiGG API call of this package.
 */
internal const val API_KEY = "YOUR_API_KEY"
/**
 * Passed as the endpoint argument of sendPixelEvent by notLoggedInFlow, sessionApiInitiate and
 * sessionApiInitiateEverytime.
 */
private const val ENDPOINT_SECRET_KEY = "YOUR_PIXEL_ENDPOINT_ID"
/**
 * Endpoint argument for the claim-cash pixel event sent from onEvent on AnalyticsEventClaimCash;
 * internal, so other classes in the module can use it as well.
 */
internal const val CLAIM_CASH_ENDPOINT_KEY = "YOUR_CLAIM_CASH_PIXEL_ENDPOINT_ID"

/**
 * Holds the Application as context so preferences, resources and network checks work without an
 * Activity; coroutines launched in viewModelScope are cancelled only when this view model is
 * cleared.
 */
class IndiggVm(val context: Application) :
    AndroidViewModel(context) {
    /**
     * Nothing in this class writes this flag; it is only read back through
     * isOnRewardsOnResumePopUpDisplayed.
     */
    var onRewardsOnResumePopUpDisplayed: Boolean = false

    fun isOnRewardsOnResumePopUpDisplayed() = onRewardsOnResumePopUpDisplayed

    /**
     * Last user id handed to getSessionData or getSessionDataEveryTime; it can be empty because
     * both receive already-sanitized ids.
     */
    var userId: String? = null

    /**
     * Exceptions thrown inside the IO launches below never reach their surrounding try/catch. They
     * end up here, and the coroutine started for them on Main (IgnoreCoroutineError)
     * does nothing.
     */
    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch(Dispatchers.Main) {
                IgnoreCoroutineError()(this)
            }
        }

    /**
     * One-shot gate shared by sessionApiInitiate and sessionApiInitiateEverytime. Whichever runs
     * first clears it, even when offline, so later calls of either do nothing until something sets
     * it back to true.
     */
    var isConnectivityCheckToggleActive = true

    /**
     * Main result channel for the UI. Code on Main sets value directly, while paths that may run
     * off the main thread use postValue, so two quick posts can reach observers as only the last
     * one.
     */
    val sessionLiveData: MutableLiveData<IndiggDataState> = MutableLiveData()
    val walletLiveData: MutableLiveData<GetWalletBalanceResponse> = MutableLiveData()
    /**
     * Typed Any, so observers must check the type of whatever they receive.
     */
    val activeTournamentDetails: MutableLiveData<Any> = MutableLiveData()

    val walletLazyChainLiveData = MutableLiveData<GetLazyChainBalanceResponse>()

    /**
     * Runs on Main after getWalletLazyChainBalance. A null body leaves both the LiveData and the
     * stored wallet amount untouched; otherwise earnedBalance is also saved to Storage in its
     * toString form.
     */
    private fun handleWalletLazyChainBalance(response: Response<GetLazyChainBalanceResponse>) {
        val body = response.body()
        if (body != null && body.toString() != "") {
            walletLazyChainLiveData.value = body!!
            Storage.getInstance().setIndiggWalletAmt(body.earnedBalance.toString())
        }
    }

    /**
     * Holds the first active tournament, or null when there is none; written by
     * combineLiveMatchApis.
     */
    val activeTournamentResponseLiveData: MutableLiveData<ActiveTournament?> = MutableLiveData()

    /**
     * claimKCashJourney and lobbyOnResumeFlow are not used here and are passed through to
     * LobbyBalanceStateHandler. The outer launch runs on viewModelScope's Main dispatcher, so the
     * toast and the direct .value write in the catch happen on the main thread.
     */
    fun liveMatchAsync(claimKCashJourney: Boolean = false, lobbyOnResumeFlow: Boolean = false) {
        viewModelScope.launch {
            try {
                if (NetworkStatus.isNetworkAvailable(context)) {
                    // Both requests start before either is awaited, so they run concurrently. The
                    // combine step waits for both. Failures go to coroutineExceptionHandler.
                    viewModelScope.launch(coroutineExceptionHandler) {
                        val sessionContextObj = async { fetchTournamentSessions() }
                        val activeTournamentsObj = async { fetchActiveTournaments() }

                        // The inner launch also uses viewModelScope's Main dispatcher, so
                        // combineLiveMatchApis runs on Main once both awaits resume.
                        combineLiveMatchApis(
                            sessionContextObj.await(),
                            activeTournamentsObj.await(),
                            claimKCashJourney,
                            lobbyOnResumeFlow
                        )
                    }
                } else {
                    // When offline, only a toast is shown and sessionLiveData is left unchanged.
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = context.resources.getString(R.string.no_network)
                    toast.show()
                }
            } catch (e: Exception) {
                sessionLiveData.value = IndiggDataState.ApiError(e.message.toString())

            }
        }
    }

    /**
     * An empty userId returns without doing anything. Release builds send the pixel event and run
     * the not-logged-in session request on IO. Debug builds skip both and go straight to the
     * stored-id check and the live-match load.
     */
    fun notLoggedInFlow(metrics: DisplayMetrics?, userId: String) {
        // Read up front on the caller's thread, before any coroutine starts.
        val eventName = IndiggAnalytics.EventPropertyValues.getEventValue(context)
        if (userId.isNotEmpty()) {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                if(!CyraNixApp.isDebugMode) {
                    IndiggAnalyticsUseCases(context = context).sendPixelEvent(
                        "",
                        userId,
                        ENDPOINT_SECRET_KEY,
                        context,
                        metrics
                    )
                    viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                        NotLoggedInSessionRequest(userId, eventName, this@IndiggVm).run()
                    }
                }else{
                    validateKcashDialogDisplay()
                    liveMatchAsync()
                }
            } else {
                // When offline, only an analytics event is logged; unlike most entry points, no
                // toast is shown.
                AnalyticsHelper.logEvent("kcashapi_N_INT")
            }
        }
    }

    /**
     * Reached only through sessionApiInitiate. userId is stored before the network check, so it is
     * set even when offline.
     */
    private fun getSessionData(userId: String, safeAndroidId: String, safeAdvertisingId: String) {
        this.userId = userId
        val eventName = IndiggAnalytics.EventPropertyValues.getEventValue(context)
        // Both ids are joined with a semicolon, and an empty id still leaves its slot: "abc" and
        // "" give "abc;".
        val safeIds = "$safeAndroidId;$safeAdvertisingId"
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    fetchSessionData(
                        safeIds,
                        eventName,
                        userId
                    )
                }
            } else {
                AnalyticsHelper.logEvent("kcashapi_N_INT")
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * Unlike getSessionData, an empty userId is only logged and does not stop the call. Debug
     * builds return right after that log, so no request is sent.
     */
    private fun getSessionDataEveryTime(userId: String?, safeAndroidId: String, safeAdvertisingId: String) {
        this.userId = userId
        val safeIds = "$safeAndroidId;$safeAdvertisingId"
        if(userId.isNullOrEmpty()){
            AnalyticsHelper.logEvent("kcashapi_N_UID")
        }
        if (CyraNixApp.isDebugMode){
            return
        }
        val eventName = IndiggAnalytics.EventPropertyValues.getEventValue(context)
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    fetchSessionDataEveryTime(
                        safeIds,
                        eventName,
                        userId
                    )
                }
            } else {
                AnalyticsHelper.logEvent("kcashapi_N_INT")
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * The session token is read from preferences inside the coroutine, so a token saved just
     * before the call is used; with no token stored, an empty string is sent.
     */
    fun getWalletBalance() {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    val sessionToken = getSessionCode()
                    val response = NetworkModule.provideIndiGgApi()
                        .getWalletBalance(API_KEY, sessionToken)
                    // The response is handed over on Main, so handleWalletBalanceResponse runs on
                    // the main thread.
                    withContext(Dispatchers.Main) {
                        handleWalletBalanceResponse(response)
                    }
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * Same flow as getWalletBalance, but for the lazy-chain balance; the response goes to
     * handleWalletLazyChainBalance.
     */
    fun getWalletLazyChainBalance() {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    val sessionToken = getSessionCode()
                    val response = NetworkModule.provideIndiGgApi()
                        .getLazyChainBalance(API_KEY, sessionToken)
                    withContext(Dispatchers.Main) {
                        handleWalletLazyChainBalance(response)
                    }
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * Decides from the stored IndiGG id alone whether OTP login is needed. isKcashDataAvailable is
     * true when no id is stored, so DisplayOtpFlow(true) is posted and no wallet call is made.
     * With an id stored, DisplayOtpFlow(false) is posted and the wallet balance is loaded.
     */
    internal fun validateKcashDialogDisplay(){
        val sessionToken = SaveAndGetSessionDataFromPreferences(context).getIndiGgId()
        val isKcashDataAvailable = sessionToken.isNullOrEmpty()
        sessionLiveData.postValue(IndiggDataState.DisplayOtpFlow(isKcashDataAvailable))
        if (!isKcashDataAvailable) {
            getWalletBalance()
       }
    }

    /**
     * Uses two launches: this one starts sendOtpRequest, which then launches its own IO coroutine
     * for the request.
     */
    private fun initiateOtpRequest(mobileNumber: String) {
        println("")
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    sendOtpRequest(mobileNumber)
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * sessionCode is read when the request is built. A 200 or 201 with a body posts
     * GetOtpApiSuccess with the authCode and the number, and nothing is posted if authCode is
     * null. Any other code, or a missing body, posts ApiError.
     */
    private fun sendOtpRequest(mobileNumber: String) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val body = OtpRequestBody(mobileNumber)
            val response =
                NetworkModule.provideIndiGgApi().requestOtp(API_KEY, sessionCode, body)

            withContext(Dispatchers.Main) {
                val otpResponse = response.body()
                val code = response.code()
                if ((code == 201 || code == 200) && otpResponse != null) {
                    otpResponse.authCode?.let {
                        sessionLiveData.value = IndiggDataState.GetOtpApiSuccess(it, mobileNumber)
                    }
                } else {
                    println("")
                    sessionLiveData.value = IndiggDataState.ApiError("Error in generating otp")
                }
            }
        }
    }

    /**
     * The request itself is delegated to OtpValidationRequest on IO; the catch here posts
     * GetOtpApiFailure instead of ApiError.
     */
    private fun validateOtpRequest(mobileNumber: String, authCode: Int, otp: Int) {
        println("")
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    OtpValidationRequest(this@IndiggVm, mobileNumber, authCode, otp).run()
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.GetOtpApiFailure(ex.message.toString()))
        }
    }

    /**
     * Loads the joined-tournament list and the active tournaments concurrently, then hands both to
     * combineSessionActiveTournaments, which switches to Main. isFirstTimeUser is only passed
     * through to ActiveTournamentsResponseHandler.
     */
    private fun getActiveTournaments(isFirstTimeUser: Boolean) {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

                    val sessionCodeObj = async { fetchTournamentSessions() }
                    val activeTournamentsObj = async { fetchActiveTournaments() }

                    combineSessionActiveTournaments(
                        sessionCodeObj.await(),
                        activeTournamentsObj.await(),
                        isFirstTimeUser
                    )

                }

            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }


    /**
     * Only wraps the connectivity check; joinTournamentRequest makes the actual call.
     */
    private fun joinTournament(data: ActiveTournament) {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    joinTournamentRequest(data)
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * A null buyInPrice is sent as 0. Codes 201 and 409 both count as joined: the tournament uid
     * is saved as the active tournament id and JoinTournamentApiSuccess(true) is posted. Code 500
     * shows the already-joined text, and any other code shows the failed text; both post false.
     */
    private fun joinTournamentRequest(tournament: ActiveTournament) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            val body = JoinTournamentRequestBody(tournament.buyInPrice ?: 0)
            val response =
                NetworkModule.provideIndiGgApi().joinTournament(tournament.tournamentUid.toString(), API_KEY, sessionCode, body)
            withContext(Dispatchers.Main) {
                val code = response.code()
                if (code == 201 || code == 409) {
                    Storage.getInstance().activeTournamentId = tournament.tournamentUid.toString()
                    sessionLiveData.value = IndiggDataState.JoinTournamentApiSuccess(true)
                } else if (code == 500) {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message =
                        context.resources.getString(R.string.str_join_tournament_already_joined)
                    toast.show()
                    sessionLiveData.value = IndiggDataState.JoinTournamentApiSuccess(false)
                } else {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = context.resources.getString(R.string.str_join_tournament_failed)
                    toast.show()
                    sessionLiveData.value = IndiggDataState.JoinTournamentApiSuccess(false)
                }
            }
        }
    }

    /**
     * Fetches the session for the stored token and passes the response to
     * handleSessionUserContextResponse on Main.
     */
    fun getSessionUserContext() {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

                    val sessionCode = getSessionCode()

                    val response = NetworkModule.provideIndiGgApi()
                        .getSession(API_KEY, sessionCode)
                    withContext(Dispatchers.Main) {
                        handleSessionUserContextResponse(response)
                    }
                }

            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * Runs CheckRewardsFetch and CheckLeaderboardFetch concurrently and waits for both before
     * combining their results.
     */
    private fun checkRewardsAndInitiateLeaderboard(tournamentId: String) {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {

                    val checkRewardObj = async { CheckRewardsFetch(this@IndiggVm).fetch() }
                    val initiateLeaderboardObj = async { CheckLeaderboardFetch(tournamentId, this@IndiggVm).fetch() }

                    combineDataForCheckRewardsAndInitiateLeaderboard(
                        checkRewardObj.await(),
                        initiateLeaderboardObj.await()
                    )

                }

            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
            println(ex.message)
        }
    }

    /**
     * Result handling happens in AreRewardsPresentResult, which runs on Main.
     */
    private fun areRewardsPresent() {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    val sessionCode = getSessionCode()
                    val response = NetworkModule.provideIndiGgApi()
                        .getRewards(API_KEY, sessionCode)
                    withContext(Dispatchers.Main) {
                        AreRewardsPresentResult(response, this@IndiggVm).update()
                    }
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
            println(ex.message)
        }
    }

    /**
     * Each key is written in its own try, so one failing write does not stop the rest: if saving
     * KEY_INDI_GG_ID throws, the mobile number, wallet address and app id are still saved. A null
     * token is saved as an empty string, and the new-user flag goes to Storage outside any try.
     */
    internal fun saveSessionParams(data: SessionResponse) {
        val saveAndGetSessionDataFromPreferences = SaveAndGetSessionDataFromPreferences(context)
        try {
            SharedPrefUtils.savePreference(
                context,
                "KEY_APP_SESSION_TOKEN",
                data.token ?: ""
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            SharedPrefUtils.savePreference(
                context,
                "KEY_INDI_GG_ID",
                data.indiggId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            SharedPrefUtils.savePreference(
                saveAndGetSessionDataFromPreferences.context,
                "KEY_MOBILE_NO",
                data.linkedMobileNumber
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            SharedPrefUtils.savePreference(
                context,
                "KEY_WALLET_ADDRESS",
                data.wallet_address
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            SharedPrefUtils.savePreference(
                context,
                "KEY_APP_ID",
                data.appId
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Storage.getInstance().setIsKGenNewUSer(data.is_new_user)
    }

    /**
     * The response goes to ClaimRewardsResult on Main.
     */
    private fun claimRewards() {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    val sessionCode = getSessionCode()
                    val response = NetworkModule.provideIndiGgApi()
                        .claimRewards(API_KEY, sessionCode)
                    withContext(Dispatchers.Main) {
                        ClaimRewardsResult(response, this@IndiggVm).update()
                    }
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
            println(ex.message)
        }
    }

    /**
     * fetchTournamentDetails runs on IO, so the UI thread is not blocked.
     */
    fun getActiveTournamentDetails(id: String) {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    fetchTournamentDetails(id)
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * The timestamp is in whole seconds: 12,999 ms gives 12. gameId comes from KEY_APP_ID, which
     * saveSessionParams stores, so a score prepared before any session is saved carries whatever
     * getPreference returns for a missing key.
     */
    fun prepareSubmitScoreRequest(score: Int, tournamentId: String): SubmitScoreRequest {
        val timestamp = System.currentTimeMillis() / 1000
        val userID = Storage.getInstance().getUserID()
        SaveAndGetSessionDataFromPreferences(context)
        val appId = SharedPrefUtils.getPreference(
            context,
            "KEY_APP_ID"
        )
        return SubmitScoreRequest(
            timestamp,
            Metadata(
                playerId = userID,
                tournamentId = tournamentId,
                gameId = appId
            ),
            Payload(score = Score(score))
        )
    }

    /**
     * The score always goes to the first active tournament returned. An empty or missing list, or
     * a first tournament with no uid, ends the coroutine without a request or any message.
     */
    fun submitScore(score: Int) {
        try {
            /** Checking the Internet Availability */
            if (NetworkStatus.isNetworkAvailable(context)) {
                viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                    // Calling async and then await at once makes this fetch run sequentially,
                    // before the score request.
                    val tournaments = async { fetchActiveTournaments() }.await().body()
                    if (!tournaments.isNullOrEmpty()) {
                        val t = tournaments[0]
                        val tournamentId = t.tournamentUid ?: return@launch

                        val body = prepareSubmitScoreRequest(score, tournamentId)
                        val sessionToken = getSessionCode()

                        val response =
                            NetworkModule.provideIndiGgApi()
                                .submitScore(API_KEY, sessionToken, body)
                                withContext(Dispatchers.Main) {
                                    // Handled on Main by SubmitScoreResultHandler, which also
                                    // receives the submitted score.
                                    SubmitScoreResultHandler(response, score, this@IndiggVm).handle()
                                }
                    }
                }
            } else {
                val toast = FontCache.CustomToast.getInstance()
                toast.message = context.resources.getString(com.nortalor.cyranix.R.string.no_network)
                toast.show()
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
            println(ex.message)
            val toast = FontCache.CustomToast.getInstance()
            toast.message = "Something went wrong"
            toast.show()
        }
    }

    /**
     * Maps each UI event to one request method. StartTournamentEntry is ignored.
     */
    fun onEvent(event: IndiggOnEventState) {
        when (event) {
            is IndiggOnEventState.GetActiveTournaments -> getActiveTournaments(event.isFirstTimeUser)
            is IndiggOnEventState.InitiateOtp -> initiateOtpRequest(event.mobileNumber)
            is IndiggOnEventState.GetSessionForCurrentContext -> getSessionUserContext()
            is IndiggOnEventState.SaveSessionCode -> saveSessionCode(event.data)
            is IndiggOnEventState.CheckIfRewardAreAvailable -> areRewardsPresent()
            is IndiggOnEventState.InitiateRewardsLeaderboardData -> checkRewardsAndInitiateLeaderboard(
                event.tournamentId
            )
            is IndiggOnEventState.JoinTournament -> joinTournament(event.data)
            is IndiggOnEventState.ClaimRewards -> claimRewards()
            is IndiggOnEventState.ValidateOtp -> validateOtpRequest(
                event.mobileNumber, event.authCode.toInt(), event.otp.toInt()
            )
            is IndiggOnEventState.StartTournamentEntry -> {}
            is IndiggOnEventState.ValidateKcashDialogDisplay -> validateKcashDialogDisplay()
            is IndiggOnEventState.TournamentLobbyCashPopUpCallback -> liveMatchAsync(claimKCashJourney = true)
            is IndiggOnEventState.TournamentLobbyCashOnResumeFlowPopUpCallback -> {
                // The lobby continues only when a non-empty session token and a non-empty IndiGG
                // id are both stored; otherwise this event does nothing.
                viewModelScope.launch {
                    val sessionToken = SaveAndGetSessionDataFromPreferences(context).getSessionToken()
                    if(sessionToken!=null){
                        val indiGGId = SaveAndGetSessionDataFromPreferences(context).getIndiGgId()
                        if(sessionToken.isNotEmpty() && !indiGGId.isNullOrEmpty()){
                            liveMatchAsync(claimKCashJourney = true, lobbyOnResumeFlow = true)
                        }
                    }
                }

            }

            is IndiggOnEventState.AnalyticsEventClaimCash -> {
                // Sends the claim-cash pixel with the Storage user id and no display metrics.
                val analyticsUseCase = IndiggAnalyticsUseCases(context = context)
                val data = event as IndiggOnEventState.AnalyticsEventClaimCash
                analyticsUseCase.sendPixelEvent(
                    "tournament_won_dialog",
                    Storage.getInstance().getUserID(),
                    CLAIM_CASH_ENDPOINT_KEY,
                    context,
                    null
                )
            }
        }
    }

    /**
     * Order matters: the params are stored first, so the stored-id check and the live-match calls
     * that follow read the new token.
     */
    fun saveSessionCode(data: SessionResponse) {
        saveSessionParams(data)
        validateKcashDialogDisplay()
        liveMatchAsync()
    }

    /**
     * Nulls become empty strings before use. When online, the session request starts first and the
     * pixel event is sent after it.
     */
    fun sessionApiInitiate(
        metrics: DisplayMetrics?,
        userId: String?,
        androidId: String?,
        advertisingId: String?
    ) {
        // If userId is null, replace it with empty string
        val sanitizedUserId = userId ?: ""

        // Ensure androidId and advertisingId are always non-null before joining
        val sanitizedAndroidId = androidId ?: ""
        val sanitizedAdvertisingId = advertisingId ?: ""

        if (isConnectivityCheckToggleActive) {
            isConnectivityCheckToggleActive = false
            if (NetworkStatus.isNetworkAvailable(context)) {
                getSessionData(sanitizedUserId, sanitizedAndroidId, sanitizedAdvertisingId)
                IndiggAnalyticsUseCases(
                    context = context
                ).sendPixelEvent(
                    "",
                    sanitizedUserId,
                    ENDPOINT_SECRET_KEY,
                    context,
                    metrics
                )
            } else {
                AnalyticsHelper.logEvent("kcashapi_N_INT")
            }
        }
    }

    /**
     * Uses the same gate as sessionApiInitiate, but calls getSessionDataEveryTime and does nothing
     * at all when offline.
     */
    fun sessionApiInitiateEverytime(metrics: DisplayMetrics?,
        userId: String?,
        androidId: String?,
        advertisingId: String?) {
        // If userId is null, replace it with empty string
        val sanitizedUserId = userId ?: ""

        // Ensure androidId and advertisingId are always non-null before joining
        val sanitizedAndroidId = androidId ?: ""
        val sanitizedAdvertisingId = advertisingId ?: ""
        if (isConnectivityCheckToggleActive) {
            isConnectivityCheckToggleActive = false
            if (NetworkStatus.isNetworkAvailable(context)) {
                getSessionDataEveryTime(sanitizedUserId, sanitizedAndroidId, sanitizedAdvertisingId)
                IndiggAnalyticsUseCases(
                    context = context
                ).sendPixelEvent( "", sanitizedUserId, ENDPOINT_SECRET_KEY,
                    context, metrics
                )
            }
        }
    }

    /**
     * Runs on Main. The joined-tournament ids decide the join button: it is hidden if they contain
     * the first active tournament's uid, otherwise shown. With no active tournament the uid is "",
     * which a list such as ["t1"] does not contain, so the button is shown. A null session body
     * leaves isJoinButtonShown unchanged, and a null activeTournaments fails at !! and is reported
     * as ApiError.
     */
    private suspend fun combineLiveMatchApis(
        userSessionContext: Response<ArrayList<String>>,
        activeTournaments: Response<List<ActiveTournament>>?,
        claimKCashJourney: Boolean = false,
        lobbyOnResumeFlow: Boolean = false
    ) {
        try {
            var currentTournamentUid = ""
            val tournamentCount = activeTournaments?.body()?.size
            // An empty body leaves tournament null, the same as when no body was returned.
            val tournament = if (tournamentCount != null) activeTournaments?.body()?.firstOrNull() else null
            if (tournament != null) {
                currentTournamentUid = tournament.tournamentUid.toString()
                tournamentId = tournament.tournamentUid.toString()
            }
            val joinedTournaments = userSessionContext.body()
            if (joinedTournaments != null) {
                if (joinedTournaments.contains(currentTournamentUid)) {
                    isJoinButtonShown = false
                } else {
                    isJoinButtonShown = true
                }
            }
            // Published even when null, so observers learn that there is no tournament.
            activeTournamentResponseLiveData.value = tournament
            val sessionCount = userSessionContext.body()?.size
            withContext(Dispatchers.Main) {
                LobbyBalanceStateHandler(
                    tournamentCount,
                    sessionCount,
                    claimKCashJourney,
                    lobbyOnResumeFlow,
                    activeTournaments!!,
                    this@IndiggVm,
                    userSessionContext
                )(this)
            }
        } catch (ex: Exception) {
            sessionLiveData.postValue(IndiggDataState.ApiError(ex.message.toString()))
        }
    }

    /**
     * Only switches to Main and hands both responses to ActiveTournamentsResponseHandler.
     */
    private suspend fun combineSessionActiveTournaments(
        sessionData: Response<ArrayList<String>>,
        activeTournaments: Response<List<ActiveTournament>>,
        isFirstTimeUser: Boolean
    ) {
        withContext(Dispatchers.Main) {
            ActiveTournamentsResponseHandler(this@IndiggVm, activeTournaments, sessionData, isFirstTimeUser)(this)
        }
    }

    /**
     * Launches the leaderboard handling on IO and returns without waiting for it; only
     * leaderboardData is passed on.
     */
    private suspend fun combineDataForCheckRewardsAndInitiateLeaderboard(
        checkRewardsData: Response<IfRewardsArePresentResponse>,
        leaderboardData: Response<LeaderBoardResponse>
    ) {
        viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
            RewardsLeaderboardResponseHandler(leaderboardData, this@IndiggVm)(this)
        }
    }

    /**
     * Gives a one-based rank from list order, where the last matching entry wins. "-" means no
     * match or a null id; for example, users [a, b, c] with id b give "2".
     */
    internal fun getLoggedInuserRankFromLeaderBoard(battles: List<Leaderboard>, loggedinUserID: String?): String {
        var rank = "-"
        if (loggedinUserID != null) {
            battles.forEachIndexed { index, data ->
                if (data.userId == loggedinUserID) {
                    rank = (index + 1).toString()
                }
            }
        }
        return rank
    }

    /**
     * Same rule as getLoggedInuserRankFromLeaderBoard, but reports "0" when the user is not found.
     */
    private fun getLoggedInuserRank(battles: List<LeaderBoardUserData>, loggedinUserID: String?): String {
        var rank = "0"
        if (loggedinUserID != null) {
            battles.forEachIndexed { index, data ->
                if (data.userId == loggedinUserID) {
                    rank = (index + 1).toString()
                }
            }
        }
        return rank
    }

    /**
     * Returns the reward of the last winner whose userId matches, or 0 when none matches or that
     * reward is null. For example, winners x:50 and y:20 with id y give 20.
     */
    internal fun getWinnerReward(
        winnersData: ArrayList<Winners>,
        loggedInUserIndiGGId: String?
    ): Int {
        var reward = 0
        for (winners in winnersData) {
            if (winners.userId == loggedInUserIndiGGId) {
                reward = winners.reward ?: 0
            }
        }
        return reward
    }

    /**
     * Read fresh from preferences on every call; with no stored token the result is an empty
     * string.
     */
    private fun getSessionCode(): String {
        return SaveAndGetSessionDataFromPreferences(context).getSessionToken() ?: ""

    }

    /**
     * Property form for helpers outside the class; every access reads preferences again.
     */
    internal val sessionCode: String get() = getSessionCode()

    /**
     * Set by combineLiveMatchApis and stays false until a joined-tournament list has been
     * received.
     */
    var isJoinButtonShown: Boolean = false

    /**
     * Uid of the first active tournament from the last live-match load. It keeps its previous
     * value, or stays empty, when no tournament is returned.
     */
    private var tournamentId: String = ""

    fun getTournamentId() = tournamentId

    /**
     * Overwrites only KEY_MOBILE_NO; a failed write is printed and otherwise ignored.
     */
    internal fun saveMobileNumber(mobileNumber: String) {
        val application = context

        val saveAndGetSessionDataFromPreferences = SaveAndGetSessionDataFromPreferences(application)

        try {
            SharedPrefUtils.savePreference(
                application,
                "KEY_MOBILE_NO",
                mobileNumber
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
