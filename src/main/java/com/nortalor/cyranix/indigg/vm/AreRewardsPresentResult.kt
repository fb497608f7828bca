/*
 * Turns a rewards-check HTTP response into a RewardsAvailable state posted on the view model's
 * sessionLiveData. Only a 200 response with a positive total reports rewards as available.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.IfRewardsArePresentResponse
import com.nortalor.cyranix.indigg.states.lobby.IndiggDataState
import retrofit2.Response

class AreRewardsPresentResult(
    private val response: Response<*>,
    private val vm: IndiggVm
) {
    fun update() {
        when(response.code()) {
            200 -> {
                response.body()?.let {
                    // The body is cast to IfRewardsArePresentResponse without a check; a total of
                    // 3 becomes RewardsAvailable(true, 3).
                    val totalClaimableRewards = (it as IfRewardsArePresentResponse).totalClaimableRewards?.toInt()
                    // A 200 body whose total is null posts no state at all.
                    if (totalClaimableRewards != null) {
                        if (totalClaimableRewards > 0) {
                            // There are some rewards to claim.
                            vm.sessionLiveData.postValue(IndiggDataState.RewardsAvailable(true, totalClaimableRewards))
                        }
                        else {
                            // A total of zero or less is reported as no rewards.
                            vm.sessionLiveData.postValue(IndiggDataState.RewardsAvailable(false, 0))
                        }
                    }
                } ?: vm.sessionLiveData.postValue(IndiggDataState.RewardsAvailable(false, 0))
            }
            else -> {
                vm.sessionLiveData.postValue(IndiggDataState.RewardsAvailable(false, 0))
            }
        }
    }

}
