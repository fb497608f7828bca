/*
 * After OTP verification, asks the Indigg view model to fetch the active tournaments again,
 * passing true.
 */
package com.nortalor.cyranix.views.main

import com.nortalor.cyranix.indigg.states.lobby.IndiggOnEventState
import com.nortalor.cyranix.indigg.view.dialogs.ValidateOtpPopup

internal class OtpVerifiedCallback(
    private val fragment: LobbyFragment
) : ValidateOtpPopup.ValidateOtpPopupCallBack {

    override fun onVerified() {
        fragment.indiggViewModel!!
            .onEvent(IndiggOnEventState.GetActiveTournaments(true))
    }
}
