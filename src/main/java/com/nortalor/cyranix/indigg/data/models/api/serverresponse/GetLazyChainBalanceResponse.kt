/*
 * Holds a Gson-parsed wallet balance reply: earned, bought and bonus parts, lazy and on-chain
 * balances with their update flag and delta, an error flag, and timestamps kept as raw strings.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so any key missing from the JSON stays null
 * instead of failing the parse.
 */
data class GetLazyChainBalanceResponse(

    @SerializedName("wallet_address")
    var walletAddress : String? = null,
    @SerializedName("earned_balance")
    var earnedBalance : Int? = null,
    @SerializedName("bought_balance")
    var boughtBalance : Int? = null,
    @SerializedName("bonus_balance")
    var bonusBalance : Int? = null,
    @SerializedName("wallet_transaction_error")
    var walletTransactionError : Boolean? = null,
    @SerializedName("created_at")
    var createdAt : String? = null,
    @SerializedName("modified_at")
    var modifiedAt : String? = null,
    @SerializedName("lazy_balance_delta")
    var lazyBalanceDelta : Int? = null,
    @SerializedName("is_lazy_balance_updated")
    var isLazyBalanceUpdated : Boolean? = null,
    @SerializedName("lazy_balance")
    var lazyBalance : Int? = null,
    @SerializedName("on_chain_balance")
    var onChainBalance : Int? = null

)
