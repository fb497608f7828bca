package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import gj.c_2

/**
 * Every field is nullable and defaults to null, so a missing balance can't be told from zero.
 * Check for null before adding or comparing balances.
 */
data class GetLazyChainBalanceResponse(

    @c_2("wallet_address")
    var walletAddress : String? = null,
    @c_2("earned_balance")
    var earnedBalance : Int? = null,
    @c_2("bought_balance")
    var boughtBalance : Int? = null,
    @c_2("bonus_balance")
    var bonusBalance : Int? = null,
    @c_2("wallet_transaction_error")
    var walletTransactionError : Boolean? = null,
    @c_2("created_at")
    var createdAt : String? = null,
    @c_2("modified_at")
    var modifiedAt : String? = null,
    @c_2("lazy_balance_delta")
    var lazyBalanceDelta : Int? = null,
    @c_2("is_lazy_balance_updated")
    var isLazyBalanceUpdated : Boolean? = null,
    @c_2("lazy_balance")
    var lazyBalance : Int? = null,
    @c_2("on_chain_balance")
    var onChainBalance : Int? = null

)
