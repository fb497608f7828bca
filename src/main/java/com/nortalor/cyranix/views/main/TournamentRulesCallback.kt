/*
 * When the rules popup's action fires, dismisses both the rewards and rules popups, which must
 * both be set, and opens the Indigg home for the uid as not joined.
 */
package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.indigg.view.dialogs.TournamentInfoRulesPopup

internal class TournamentRulesCallback(
    private val fragment: LobbyFragment,
    private val tournamentUid: String?
) : TournamentInfoRulesPopup.TournamentInfoRulesPopupCallBack {
    override fun onAction() {
        fragment.tournamentRewardsPopup!!.dismiss()
        fragment.tournamentRulesPopup!!.dismiss()
        fragment.showIndiggHome(tournamentUid, false)
    }
}
