/*
 * Handles the tournament-start KCash popup for one tournament: accept dismisses the popup, decline
 * shows the tournament's rewards, and a join result routes to rewards or the Indigg home and shows
 * a toast.
 */
package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.view.dialogs.TournamentStartKcashPopup
import com.nortalor.cyranix.utils.FontCache

internal class TournamentJoinCallback(
    private val fragment: LobbyFragment,
    private val tournament: ActiveTournament,
    private val joinedFlag: Boolean?
) : TournamentStartKcashPopup.TournamentStartKcashCallBack {
    override fun onAccept() {
        fragment.tournamentStartPopup!!.dismiss()
    }

    override fun onDecline() {
        LobbyFragment.showTournamentRewards(fragment, tournament.tournamentUid)
    }

    override fun onProgressChanged(isSuccess: Boolean) {
        // joinedFlag must be non-null here; true opens the rewards view, false opens the Indigg
        // home marked as not joined.
        if (joinedFlag!!) {
            LobbyFragment.showTournamentRewards(fragment, tournament.tournamentUid)
        } else {
            fragment.showIndiggHome(tournament.tournamentUid, false)
        }

        // The toast text depends only on isSuccess, not on joinedFlag.
        if (isSuccess) {
            fragment.activity
            val toast = FontCache.CustomToast.getInstance()
            toast.message = "Tournament successfully joined"
            toast.show()
        } else {
            fragment.activity
            val toast = FontCache.CustomToast.getInstance()
            toast.message = "Join tournament failed"
            toast.show()
        }
    }
}
