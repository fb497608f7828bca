/*
 * Fetches the lazy chain balance for the view model's session and returns the untyped response
 * body.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule

internal suspend fun fetchLazyChainBalance(vm: IndiggHomeVm): Any? {
    return NetworkModule.provideIndiGgApi().getLazyChainBalance(
        API_KEY,
        vm.getSessionCode()
    ).body()
}
