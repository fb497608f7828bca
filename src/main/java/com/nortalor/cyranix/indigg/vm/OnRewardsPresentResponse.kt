package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.IfRewardsArePresentResponse
import com.nortalor.cyranix.indigg.states.home.IndiggHomeDataState
import retrofit2.Response

internal fun onRewardsPresentResponse(response: Response<*>, vm: IndiggHomeVm) {
    if (response.code() == 200) {
        //If the response has a body, rewards are available only when the claimable total is positive.
        response.body()?.let { body ->
            val dataResponse = body as IfRewardsArePresentResponse
            println("Data response $dataResponse")
            // A null total posts no state at all, while a missing body posts "no rewards". Only a
            // converted value above zero counts as available.
            dataResponse.totalClaimableRewards?.toInt()?.let {
                if(it > 0){
                    vm.viewLiveData.postValue(
                        IndiggHomeDataState.RewardsAvailable(true, it))
                }
                else{
                    vm.viewLiveData.postValue(
                        IndiggHomeDataState.RewardsAvailable(false, 0))
                }
            }
        } ?: run {
            vm.viewLiveData.postValue(
                IndiggHomeDataState.RewardsAvailable(false, 0))        }
    } else {
        //For all other response codes, report that no rewards are available
        vm.viewLiveData.postValue(IndiggHomeDataState.RewardsAvailable(false, 0))
    }
}
