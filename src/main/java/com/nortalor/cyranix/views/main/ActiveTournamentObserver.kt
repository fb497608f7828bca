/*
 * Shows the tournament-start KCash popup at most once as the observed active tournament changes.
 * Each emission must pass every gate: the fragment's start popup is not showing, the stored
 * KCash-popup-shown flag is false, the tournament is non-null, the app's isFontLoaded flag is
 * false and the stored isKGenNewUSer flag is true.
 */
package com.nortalor.cyranix.views.main

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.nortalor.cyranix.CyraNixApp
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.ActiveTournament
import com.nortalor.cyranix.indigg.view.dialogs.TournamentStartKcashPopup
import com.nortalor.cyranix.utils.media.SoundHandler

internal class ActiveTournamentObserver(
    private val fragment: LobbyFragment,
    private val app: CyraNixApp
) : Observer<ActiveTournament?> {

    override fun onChanged(tournament: ActiveTournament?) {
        val activity: FragmentActivity? = fragment.requireActivity()
        if (activity != null) {
            if (!LobbyFragment.isDialogShowing(fragment.tournamentStartPopup)) {
                if (!Storage.getInstance().isKCashPopupShown) {
                    if (tournament != null && !app.isFontLoaded && Storage.getInstance().isKGenNewUSer
                    ) {
                        fragment.tournamentStartPopup = TournamentStartKcashPopup(
                            tournament!!,
                            1
                        ).apply {
                            // The attached callback dismisses this popup on accept and ignores
                            // decline and progress changes.
                            callback = StartKcashCallback(fragment)
                        }
                        SoundHandler.playPopupSound(activity)
                        // Both flags are set before show, so later emissions fail the gates and no
                        // second popup is built.
                        app.isFontLoaded = true
                        Storage.getInstance().setIsKCashPopupShown(true)
                        fragment.tournamentStartPopup!!.show(
                            fragment.activity!!.supportFragmentManager,
                            "TournamentStartKcash"
                        )
                    }
                }
            }
        }
    }
}
