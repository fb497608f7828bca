/*
 * Callback for the tournament-start KCash popup that dismisses the fragment's popup on accept and
 * ignores decline and progress changes.
 */
package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.indigg.view.dialogs.TournamentStartKcashPopup

internal class StartKcashCallback(
    private val fragment: LobbyFragment,
) : TournamentStartKcashPopup.TournamentStartKcashCallBack {
    override fun onAccept() {
        fragment.tournamentStartPopup!!.dismiss()
    }

    override fun onDecline() {

    }

    override fun onProgressChanged(isSuccess: Boolean) {

    }
}
