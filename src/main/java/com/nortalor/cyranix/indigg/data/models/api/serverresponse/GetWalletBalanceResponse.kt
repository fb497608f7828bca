/*
 * Wraps a single balance amount that Gson reads from the "amount" key.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class GetWalletBalanceResponse (

    @SerializedName("amount")
    var amount  : Int? = null

    )
