/*
 * Handles taps on the tournament-start KCash popup by type. Type 0 acts only while the popup has a
 * dialog. It sends a KCash dialog pixel, and then, if the tournament has a uid, it shows progress,
 * posts a JoinTournament event for the popup's data and sends a join pixel. Type 1 calls
 * onDecline, and every other type calls onAccept.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.view.View
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalyticsUseCases
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState

class TournamentStartKcashClickListener(
    private val popup: TournamentStartKcashPopup,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val dialog = popup.dialog
                val tournament = popup.data
                // With no dialog, the tap does nothing at all, including both pixels.
                if (dialog != null) {
                    popup.activity?.also { activity1 ->
                        popup.resources?.displayMetrics?.also {
                            // A null user ID is sent as an empty string here and in the join pixel
                            // below.
                            IndiggAnalyticsUseCases(activity1).sendPixelEvent(
                                "tournament_start_kcash_bonus_before_otp_val_dialog",
                                Storage.getInstance().userID ?: "",
                                "YOUR_KCASH_DIALOG_PIXEL_ID",
                                activity1,
                                it
                            )
                        }
                    }
                    // Without a tournament uid, the first pixel is still sent but no join is
                    // requested and no progress is shown.
                    if (tournament.tournamentUid != null) {
                        popup.showProgress(true)
                        popup.viewModel.onEvent(
                            IndiggOnEventState.JoinTournament(tournament)
                        )
                        popup.activity?.also { activity1 ->
                            popup.resources?.displayMetrics?.also {
                                IndiggAnalyticsUseCases(activity1).sendPixelEvent(
                                    "Tournament_Join_popup",
                                    Storage.getInstance().userID ?: "",
                                    "YOUR_TOURNAMENT_PIXEL_ID",
                                    activity1,
                                    it
                                )
                            }
                        }
                    }
                }
            }
            1 -> {
                // With no callback set, this branch and the default branch do nothing.
                popup.callback?.onDecline()
            }
            else -> {
                popup.callback?.onAccept()
            }
        }
    }
}
