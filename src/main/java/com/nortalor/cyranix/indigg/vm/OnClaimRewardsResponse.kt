/*
 * Turns a claim rewards HTTP response into a RewardsClaimed state posted to the view model.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.states.home.IndiggHomeDataState
import retrofit2.Response

internal fun onClaimRewardsResponse(response: Response<*>, vm: IndiggHomeVm) {
    if (response.code() == 201) {
        //A 201 response means the rewards were claimed.
        vm.viewLiveData.postValue(
            IndiggHomeDataState.RewardsClaimed(true))
    } else {
        // Any other status code, including 200, posts false.
        vm.viewLiveData.postValue(IndiggHomeDataState.RewardsClaimed(false))
    }
}
