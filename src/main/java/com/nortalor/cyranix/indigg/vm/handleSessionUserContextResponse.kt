/*
 * Maps a session user-context response to lobby state. A 200 with a non-null body publishes its
 * joined tournaments, while any other status or a null body publishes an API error.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionUserContextResponse
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import retrofit2.Response

internal fun IndiggVm.handleSessionUserContextResponse(response: Response<SessionUserContextResponse>) {
    val responseData = response.body() as SessionUserContextResponse?
    if (response.raw().code == 200 && responseData != null) {
        sessionLiveData.value = IndiggDataState.GetSessionForCurrentContextSuccess(responseData.joinedTournaments)
    } else {
        sessionLiveData.value = IndiggDataState.ApiError("Invalid response code")
    }
}
