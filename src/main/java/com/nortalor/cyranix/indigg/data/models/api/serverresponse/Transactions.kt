/*
 * Gson maps amount and created_at from JSON; isFromTransaction has no serialized name and no JSON
 * key here.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class Transactions(
    @SerializedName("amount")
    var amount: Int? = null,

    @SerializedName("created_at")
    var createdAt: String? = null,

    var isFromTransaction : Boolean? = null
)
