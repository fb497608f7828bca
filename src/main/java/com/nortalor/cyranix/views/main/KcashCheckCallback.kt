/*
 * Handles the result of the lobby's KCash check popup. onResult starts the live-match API through
 * an IndiggActivityVm, marks the resume rewards popup as displayed, dismisses the popup and, when
 * a tournament was joined, opens the Indigg home for the view model's tournament id; onProceed
 * only marks and dismisses.
 */
package com.nortalor.cyranix.views.main

import androidx.lifecycle.ViewModelProvider
import com.nortalor.cyranix.indigg.states.home.IndiggActivityEventState
import com.nortalor.cyranix.indigg.view.dialogs.TournamentLobbyKcashCheckPopup
import com.nortalor.cyranix.indigg.vm.IndiggActivityVm

internal class KcashCheckCallback(
    private val fragment: LobbyFragment
) : TournamentLobbyKcashCheckPopup.TournamentLobbyKcashCheckPopupCallback {
    override fun onResult(tournamentJoined: Boolean) {
        // The view model is scoped to the fragment's own ViewModelStore, so the same instance, and
        // the observer check below, hold for the fragment's life.
        val indiggActivityVm: IndiggActivityVm = ViewModelProvider(
            fragment.viewModelStore,
            fragment.defaultViewModelProviderFactory,
            fragment.defaultViewModelCreationExtras
        )[IndiggActivityVm::class.java]

        indiggActivityVm
            .onEvent(IndiggActivityEventState.InitiateLiveMatchAsyncApi())

        // The fragment is the lifecycle owner. The observer is registered only once.
        if (!indiggActivityVm.viewLiveData.hasObservers()) {
            indiggActivityVm.viewLiveData
                .observe(fragment, FragmentDataObserver(fragment, 4))
        }

        fragment.indiggViewModel!!.onRewardsOnResumePopUpDisplayed = true
        fragment.tournamentKcashCheckPopup!!.dismiss()

        if (tournamentJoined) {
            fragment.indiggViewModel?.let {
                fragment.showIndiggHome(it.getTournamentId(), tournamentJoined)
            }
        }
    }

    override fun onProceed() {
        fragment.indiggViewModel!!.onRewardsOnResumePopUpDisplayed = true
        fragment.tournamentKcashCheckPopup!!.dismiss()
    }
}
