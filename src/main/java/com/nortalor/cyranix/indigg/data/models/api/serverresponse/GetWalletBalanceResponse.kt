package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import gj.c_2

/**
 * amount defaults to null, which callers must treat apart from zero.
 */
data class GetWalletBalanceResponse (

    @c_2("amount")
    var amount  : Int? = null

    )
