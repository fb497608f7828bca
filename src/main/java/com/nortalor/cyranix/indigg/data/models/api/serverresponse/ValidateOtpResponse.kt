package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

/**
 * A non-null msg means the number was verified.
 */
data class ValidateOtpResponse(
    @SerializedName("msg") var msg: String? = null
)
