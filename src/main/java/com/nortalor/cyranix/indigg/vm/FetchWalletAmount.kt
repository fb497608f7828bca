/*
 * Fetches the wallet amount for the current session. The safe cast yields null when the body is
 * absent or has another type.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetWalletBalanceResponse

internal suspend fun fetchWalletAmount(vm: IndiggHomeVm): Int? {
    return (NetworkModule.provideIndiGgApi().getWalletBalance(
        API_KEY,
        vm.getSessionCode()

    ).body() as? GetWalletBalanceResponse)?.amount
}
