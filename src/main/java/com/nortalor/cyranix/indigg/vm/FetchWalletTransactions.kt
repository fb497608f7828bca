/*
 * Fetches lazy chain transactions for the given session code, passing 100 for both numeric
 * arguments.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.core.data.network.api.NetworkModule

internal suspend fun fetchWalletTransactions(sessionCode: String): Any? {
    return NetworkModule.provideIndiGgApi().getLazyChainTransactions(
        sessionCode,
        API_KEY,
        100,
        100
    ).body()
}
