package com.nortalor.cyranix.indigg.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nortalor.cyranix.R
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.core.NetworkStatus
import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.models.api.request.body.JoinTournamentRequestBody
import com.nortalor.cyranix.indigg.data.models.api.request.body.OtpRequestBody
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetLazyChainBalanceResponse
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import com.nortalor.cyranix.utils.FontCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class IndiggVm() : ViewModel() {

    val walletLazyChainLiveData = MutableLiveData<GetLazyChainBalanceResponse>()

    /**
     * Uses value rather than postValue, so this must be called on the main thread. A non-null body
     * is both published and its earnedBalance saved to Storage as a string.
     */
    private fun handleWalletLazyChainBalance(response: Response<GetLazyChainBalanceResponse>) {
        val body = response.body()
        if (body != null && body.toString() != "") {
            walletLazyChainLiveData.value = body!!
            Storage.getInstance().setIndiggWalletAmt(body.earnedBalance.toString())
        }
    }


    /**
     * Carries the OTP, join-tournament and error states.
     */
    val sessionLiveData = MutableLiveData<IndiggDataState>()

    private fun initiateOtpRequest(mobileNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val body = OtpRequestBody(mobileNumber)
            val response =
                NetworkModule.provideIndiGgApi().requestOtp("YOUR_API_KEY", sessionCode, body)

            // LiveData.value may only be set on the main thread, so the IO result is handed back
            // here.
            withContext(Dispatchers.Main) {
                val otpResponse = response.body()
                val code = response.code()
                // 200 and 201 both count as success. If authCode is null, no state is posted at
                // all, not even ApiError.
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

    private fun joinTournament(tournament: ActiveTournament) {
        viewModelScope.launch(Dispatchers.IO) {
            // A missing buy-in price is sent as 0.
            val body = JoinTournamentRequestBody(tournament.buyInPrice ?: 0)
            val response =
                NetworkModule.provideIndiGgApi().joinTournament(tournament.tournamentUid.toString(), "YOUR_API_KEY", sessionCode, body)
            withContext(Dispatchers.Main) {
                val code = response.code()
                // 409 is treated like 201: the tournament id is stored and success is posted.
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

    fun liveMatchAsync(refresh: Boolean, showLoading: Boolean) {
        viewModelScope.launch {
            try {
                if (NetworkStatus.isNetworkAvailable(context)) {
                    // This is a separate coroutine, so its failures go to
                    // coroutineExceptionHandler, not to the catch below. That catch only covers
                    // the network check and the toast.
                    viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                        // Fetch sessions and active tournaments in parallel
                        val sessionResponse = async {
                            NetworkModule.provideIndiGgApi().getTournamentSessions("YOUR_API_KEY", sessionCode)
                        }
                        val activeTournament = async {
                            NetworkModule.provideIndiGgApi().getActiveTournaments("YOUR_API_KEY", sessionCode)
                        }
                        // Both requests run at once, and the results are combined only after both
                        // have finished.
                        combineLiveMatchApis(
                            sessionResponse.await(), activeTournament.await(), refresh, showLoading
                        )
                    }
                } else {
                    val toast = FontCache.CustomToast.getInstance()
                    toast.message = context.resources.getString(R.string.no_network)
                    toast.show()
                }
            } catch (e: Exception) {
                sessionLiveData.value = IndiggDataState.ApiError(e.message.toString())

            }
        }
    }

}
