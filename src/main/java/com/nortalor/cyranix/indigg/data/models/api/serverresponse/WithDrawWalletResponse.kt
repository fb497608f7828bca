/*
 * The withdraw reply's statusCode and message; each stays null when the JSON omits it.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class WithDrawWalletResponse(
    @SerializedName("statusCode") var statusCode: Int? = null,
    @SerializedName("message") var message: String? = null
)
