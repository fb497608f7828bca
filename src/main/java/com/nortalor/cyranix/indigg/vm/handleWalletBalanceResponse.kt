/*
 * Publishes a wallet balance response and stores its amount, converted to a string, in
 * preferences.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.data.prefrences.Storage
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetWalletBalanceResponse
import retrofit2.Response

internal fun IndiggVm.handleWalletBalanceResponse(response: Response<GetWalletBalanceResponse>) {
    val data: Any? = response.body()
    val responseData = response.body()
    // When the body is null or its string form is empty, both updates are skipped and the earlier
    // wallet values remain.
    if (data != null && data.toString() != "") {
        walletLiveData.value  = responseData
        Storage.getInstance().setIndiggWalletAmt((responseData as GetWalletBalanceResponse).amount.toString())
    }
}
