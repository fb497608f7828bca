package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.states.home.IndiggHomeDataState
import yo.o0

internal fun onClaimRewardsResponse(response: o0<*>, vm: IndiggHomeVm) {
    if (response.a.d == 201) {
        //A 201 response means the rewards were claimed.
        vm.viewLiveData.i(
            IndiggHomeDataState.RewardsClaimed(true))
    } else {
        // Any value other than 201, including 200, reports the claim as failed.
        vm.viewLiveData.i(IndiggHomeDataState.RewardsClaimed(false))
    }
}
