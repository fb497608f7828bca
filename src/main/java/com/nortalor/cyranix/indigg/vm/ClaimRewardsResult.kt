package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import yo.o0

class ClaimRewardsResult(
    private val response: o0<*>,
    private val vm: IndiggVm
) {

    fun update() {
        // Only 201 counts as a successful claim. 200 or any other value reports failure.
        when(response.a.d) {
            201 -> {
                vm.sessionLiveData.i(IndiggDataState.ClaimRewardsStatus(true))
            }
            else -> {
                vm.sessionLiveData.i(IndiggDataState.ClaimRewardsStatus(false))
            }
        }
    }

}
