/*
 * Closed set of activity data states: a live-game flow with a popup flag and a nullable
 * tournament, or an error message.
 */
package com.nortalor.cyranix.indigg.states.home

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament

sealed class IndiggActivityDataState{
    data class LiveGameFlow(
        val isPopUpShown:Boolean,
        val activeTournament: ActiveTournament?
    ):IndiggActivityDataState()

    data class ApiError(val message:String):IndiggActivityDataState()

}
