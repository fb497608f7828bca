/*
 * Reads the wallet address from the session endpoint. It is null when the body is absent or not a
 * SessionUserContextResponse.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.SessionUserContextResponse

internal suspend fun fetchWalletAddress(vm: IndiggHomeVm): String? {
    return (NetworkModule.provideIndiGgApi().getSession(
        API_KEY,
        vm.getSessionCode()
    ).body() as? SessionUserContextResponse)?.walletAddress
}
