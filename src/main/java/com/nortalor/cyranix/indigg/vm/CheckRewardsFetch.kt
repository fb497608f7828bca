/*
 * Issues the suspending rewards request with API_KEY and the view model's sessionCode read at call
 * time.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule

class CheckRewardsFetch(
    private val vm: IndiggVm
) {

    suspend fun fetch() = NetworkModule.provideIndiGgApi().getRewards(
        API_KEY,
        vm.sessionCode
    )

}
