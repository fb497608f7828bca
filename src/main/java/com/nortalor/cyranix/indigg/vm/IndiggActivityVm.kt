/*
 * On an InitiateLiveMatchAsyncApi event, this view model checks connectivity and then requests two
 * lists in parallel on the IO dispatcher: the tournaments the user has played in the stored
 * session and the active tournaments. It merges them into a LiveGameFlow state on viewLiveData.
 * With no network it shows a toast instead and posts no state. Failures become ApiError states,
 * through either the catch blocks or the coroutine exception handler. Before the state is posted,
 * the first active tournament's id is written to shared preferences.
 */
package com.nortalor.cyranix.indigg.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.nortalor.cyranix.R
import com.nortalor.cyranix.indigg.core.NetworkStatus
import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.core.data.preferences.SharedPrefUtils
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.domain.SaveAndGetSessionDataFromPreferences
import com.nortalor.cyranix.indigg.states.home.IndiggActivityDataState
import com.nortalor.cyranix.indigg.states.home.IndiggActivityEventState
import com.nortalor.cyranix.utils.FontCache
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class IndiggActivityVm(val context: Application) : AndroidViewModel(context) {
    private var liveMatchJob: Job? = null

    // Reports uncaught failures of the live match requests on the main thread
    private val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(Dispatchers.Main) {
            println(throwable.printStackTrace())
            viewLiveData.value =
                IndiggActivityDataState.ApiError(
                    throwable.message.toString(),
                )
        }
    }

    /**
     * Observers receive either ApiError or LiveGameFlow. Writes go through value on the main
     * thread, except the catch in combineLiveMatchApis, which uses postValue.
     */
    val viewLiveData = MutableLiveData<IndiggActivityDataState>()

    companion object {
        const val TAG = "IndiggActivityVm"
    }

    /**
     * Only the first active tournament counts. For example, with active [T1, T2] and a played list
     * containing T1, it posts LiveGameFlow(false, null). If T1 is absent or the played body is
     * null, it posts LiveGameFlow(true, T1). An empty active list gives LiveGameFlow(false, null).
     */
    private suspend fun combineLiveMatchApis(
        userSessionContext: Response<ArrayList<String>>,
        activeTournaments: Response<List<ActiveTournament>>,
    ) {
        try {
            // When the body of activeTournaments is null, an ApiError is posted.
            val activeTournamentListResponse = activeTournaments.body() ?: run {
                withContext(Dispatchers.Main) {
                    viewLiveData.value = IndiggActivityDataState.ApiError(activeTournaments.message())
                }
                // This return leaves combineLiveMatchApis itself, not just the run block, so no
                // LiveGameFlow follows the error.
                return
            }
            if (activeTournamentListResponse.isNotEmpty()) {
                val tournamentId = activeTournamentListResponse[0].tournamentUid
                val matchModel = activeTournamentListResponse[0]
                val userPlayedTournaments = userSessionContext.body()
                // The id is saved before the played check, so it is stored even when the user has
                // already played that tournament.
                saveTournamentId(tournamentId)
                withContext(Dispatchers.Main) {
                    if (userPlayedTournaments != null && userPlayedTournaments.contains(tournamentId)) {
                        viewLiveData.value = IndiggActivityDataState.LiveGameFlow(false, null)
                    } else {
                        viewLiveData.value = IndiggActivityDataState.LiveGameFlow(true, matchModel)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    viewLiveData.value = IndiggActivityDataState.LiveGameFlow(false, null)
                }
            }
        } catch (e: Exception) {
            // postValue is used because this catch can run on the IO dispatcher, where setting
            // value directly is not allowed.
            viewLiveData.postValue(IndiggActivityDataState.ApiError(e.message.toString()))
        }
    }

    /**
     * A null id writes nothing, and a failed preference write is only logged, so the live-match
     * flow carries on either way.
     */
    private fun saveTournamentId(tournamentId: String?) {
        val mPref = SaveAndGetSessionDataFromPreferences(context)
        tournamentId?.let {
            try {
                SharedPrefUtils.savePreference(context, "KEY_TOURNAMENT_ID", it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun liveMatchAsync() {
        viewModelScope.launch {
            try {
                if (NetworkStatus.isNetworkAvailable(context)) {
                    // This is a separate coroutine in viewModelScope, so its failures go to
                    // coroutineExceptionHandler rather than the surrounding catch. That catch only
                    // covers the connectivity check and the toast.
                    viewModelScope.launch(Dispatchers.IO + coroutineExceptionHandler) {
                        // Both requests start before either is awaited, so they run concurrently,
                        // and combining waits for both responses.
                        val sessionResponse = async {
                            val sessionContextApi = NetworkModule.provideIndiGgApi()
                            sessionContextApi.getTournamentSessions(API_KEY, sessionCode)
                        }
                        val activeTournament = async {
                            val getActiveTournaments = NetworkModule.provideIndiGgApi()
                            getActiveTournaments.getActiveTournaments(
                                API_KEY,
                                sessionCode,
                            )
                        }
                        combineLiveMatchApis(
                            sessionResponse.await(),
                            activeTournament.await(),
                        )
                    }
                } else {
                    FontCache.CustomToast.getInstance().apply {
                        message = context.resources.getString(R.string.no_network)
                        show()
                    }
                }
            } catch (e: Exception) {
                viewLiveData.value =
                    IndiggActivityDataState.ApiError(e.message.toString())
            }
        }
    }

    /**
     * The token is read from preferences on every access, falling back to an empty string when
     * none is stored.
     */
    private val sessionCode: String
        get() {
            val mPref = SaveAndGetSessionDataFromPreferences(context)
            return mPref.getSessionToken() ?: ""
        }

    /**
     * Each InitiateLiveMatchAsyncApi event launches a new, independent fetch, and nothing here
     * cancels an earlier one.
     */
    fun onEvent(event: IndiggActivityEventState) {
        when (event) {
            is IndiggActivityEventState.InitiateLiveMatchAsyncApi -> liveMatchAsync()
        }
    }
}
