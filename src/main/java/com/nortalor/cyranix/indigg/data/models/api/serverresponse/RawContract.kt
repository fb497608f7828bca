/*
 * Gson maps a contract's value, address and decimal fields, and each stays null when the response
 * omits it.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class RawContract(
    @SerializedName(
        "value"
    ) var value: String? = null,
    @SerializedName(
        "address"

    ) var address: String? = null,
    @SerializedName(
        "decimal"
    ) var decimal: Int? = null
)
