/*
 * Merges three fetch results into the view model. When all are present, it stores the balances,
 * builds the transaction list and posts one WalletBalanceAndTransactionList state. Otherwise it
 * posts an ApiError.
 */
package com.nortalor.cyranix.indigg.vm

import com.nortalor.cyranix.indigg.data.models.api.serverresponse.GetLazyChainBalanceResponse
import com.nortalor.cyranix.indigg.data.models.api.serverresponse.NewTransactionsResponse
import com.nortalor.cyranix.indigg.states.home.IndiggHomeDataState

internal fun applyWalletAndBalance(
    vm: IndiggHomeVm,
    walletTransactions: NewTransactionsResponse?,
    walletBalance: Int?,
    lazyBalance: GetLazyChainBalanceResponse?
) {
    if (walletTransactions != null && walletBalance != null && lazyBalance != null) {
        vm.walletBalance = walletBalance

        // Missing balance fields in the lazy chain response default to 0.
        vm.lazyBalance = lazyBalance.earnedBalance ?: 0
        vm.earnedBalance = lazyBalance.earnedBalance ?: 0
        vm.bonusBalance = lazyBalance.bonusBalance ?: 0

        // If preparing the transactions throws, the balance is still posted, with an empty list.
        val safeTransactions = try {
            vm.prepareCustomTransactions(walletTransactions)
        } catch (ex: Exception) {
            emptyList()
        }
        vm.viewLiveData.postValue(
            IndiggHomeDataState.WalletBalanceAndTransactionList(
                vm.walletBalance,
                safeTransactions
            ))
    } else {
        vm.viewLiveData.postValue(
            IndiggHomeDataState.ApiError("Null response"))
    }
}
