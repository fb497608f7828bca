/*
 * Maps a claim-rewards response to ClaimRewardsStatus on sessionLiveData. Only status 201 counts
 * as success, so a 200 or any error code posts false.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import retrofit2.Response

class ClaimRewardsResult(
    private val response: Response<*>,
    private val vm: IndiggVm
) {

    fun update() {
        when(response.code()) {
            201 -> {
                vm.sessionLiveData.postValue(IndiggDataState.ClaimRewardsStatus(true))
            }
            else -> {
                vm.sessionLiveData.postValue(IndiggDataState.ClaimRewardsStatus(false))
            }
        }
    }

}
