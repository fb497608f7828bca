/*
 * Opens the tournament rules popup from the rewards popup's action, carrying the tournament uid
 * into a TournamentRulesCallback.
 */
package com.nortalor.cyranix.views.main

import androidx.fragment.app.FragmentActivity
import com.nortalor.cyranix.indigg.view.dialogs.TournamentInfoRewardsPopup
import com.nortalor.cyranix.indigg.view.dialogs.TournamentInfoRulesPopup
import com.nortalor.cyranix.utils.media.SoundHandler

internal class OpenRulesCallback(
    private val fragment: LobbyFragment,
    private val tournamentUid: String?
) : TournamentInfoRewardsPopup.TournamentInfoRewardsCallBack {
    override fun onAction() {
        val activity: FragmentActivity? = fragment.activity
        // Nothing happens while the fragment is detached or a rules popup is already showing.
        if (activity != null && !LobbyFragment.isDialogShowing(fragment.tournamentRulesPopup)) {
            // A popup that exists but is not showing is dismissed before the field is replaced.
            fragment.tournamentRulesPopup?.dismiss()

            fragment.tournamentRulesPopup = TournamentInfoRulesPopup().apply {
                callBack = TournamentRulesCallback(fragment, tournamentUid)
            }
            SoundHandler.playPopupSound(activity)
            fragment.tournamentRulesPopup!!
                .show(
                    fragment.activity!!.supportFragmentManager,
                    "TournamentInfoRewardsPopup"
                )
        }
    }
}
