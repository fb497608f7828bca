/*
 * Gson fills two lists of Transactions from a server response under the fromTransactions and
 * toTransactions keys, and each list starts empty when its key is absent.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NewTransactionsResponse(
    @SerializedName(
        "fromTransactions"

    ) var fromTransactions: ArrayList<Transactions> = arrayListOf(),

    @SerializedName(
        "toTransactions"
    ) var toTransactions: ArrayList<Transactions> = arrayListOf()
)
