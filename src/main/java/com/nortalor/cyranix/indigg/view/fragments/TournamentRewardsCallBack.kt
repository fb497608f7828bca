/*
 * Implements the rewards popup callback. It holds no state and is built with an empty constructor.
 */
package com.nortalor.cyranix.indigg.view.fragments

import com.nortalor.cyranix.indigg.view.dialogs.TournamentInfoRewardsPopup

class TournamentRewardsCallBack() : TournamentInfoRewardsPopup.TournamentInfoRewardsCallBack {
    override fun onAction() {
        throw NullPointerException()
    }
}
