/*
 * Routes taps on the lobby KCash check popup by the type given at construction. Types 0 and 2 show
 * the loader, post a TournamentLobbyCashPopUpCallback event to the popup's view model and send a
 * result pixel keyed by the Firebase user's uid. Type 2 also catches and prints any exception from
 * that send. Type 1 only forwards to onProceed. Type 3 reports the popup's redeemed flag through
 * onResult, and other values report false; both of these send a won-dialog pixel keyed by the
 * stored user ID.
 */
package com.nortalor.cyranix.indigg.view.dialogs

import android.view.View
import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.analytics.IndiggAnalyticsUseCases
import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
import com.google.firebase.auth.FirebaseAuth

class TournamentLobbyKcashCheckClickListener(
    private val popup: TournamentLobbyKcashCheckPopup,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                // The loader is shown before the event is posted, so it is visible whatever the
                // view model does next.
                popup.setLoaderVisible(true)
                popup.viewModel.onEvent(
                    IndiggOnEventState.TournamentLobbyCashPopUpCallback()
                )
                popup.activity?.also { activity1 ->
                    popup.resources?.displayMetrics?.also {
                        // No pixel is sent when no user is signed in to Firebase, though the
                        // loader and event above still happen.
                        FirebaseAuth.getInstance().currentUser?.also { firebaseUser ->
                            IndiggAnalyticsUseCases(activity1).sendPixelEvent(
                                "Tournament_Result_popup",
                                firebaseUser.uid,
                                "YOUR_TOURNAMENT_PIXEL_ID",
                                activity1,
                                it
                            )
                        }
                    }
                }
            }
            1 -> {
                // Unlike the other types, this one neither shows the loader nor sends a pixel;
                // with no callback set, the tap does nothing.
                popup.callback?.onProceed()
            }
            2 -> {
                popup.setLoaderVisible(true)
                popup.viewModel.onEvent(
                    IndiggOnEventState.TournamentLobbyCashPopUpCallback()
                )
                popup.activity?.also { activity1 ->
                    popup.resources?.displayMetrics?.also {
                        // Only the pixel send is guarded, so an exception from setLoaderVisible or
                        // the view-model event above still propagates.
                        try {
                            FirebaseAuth.getInstance().currentUser?.also { firebaseUser ->
                                IndiggAnalyticsUseCases(activity1).sendPixelEvent(
                                    "Tournament_Result_popup",
                                    firebaseUser.uid,
                                    "YOUR_TOURNAMENT_PIXEL_ID",
                                    activity1,
                                    it
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            3 -> {
                popup.setLoaderVisible(true)
                // The callback gets the result before the pixel is sent; with no callback set,
                // only the loader and the pixel remain.
                popup.callback?.onResult(popup.redeemed)
                popup.activity?.also { activity1 ->
                    popup.resources?.displayMetrics?.also {
                        IndiggAnalyticsUseCases(activity1).sendPixelEvent(
                            "tournament_won_dialog",
                            Storage.getInstance().userID,
                            "YOUR_TOURNAMENT_PIXEL_ID",
                            activity1,
                            it
                        )
                    }
                }
            }
            else -> {
                popup.setLoaderVisible(true)
                // Every type outside 0 to 3 lands here and reports false, whatever the popup's
                // redeemed flag holds.
                popup.callback?.onResult(false)
                popup.activity?.also { activity1 ->
                    popup.resources?.displayMetrics?.also {
                        IndiggAnalyticsUseCases(activity1).sendPixelEvent(
                            "tournament_won_dialog",
                            Storage.getInstance().userID,
                            "YOUR_TOURNAMENT_PIXEL_ID",
                            activity1,
                            it
                        )
                    }
                }
            }
        }
    }
}
