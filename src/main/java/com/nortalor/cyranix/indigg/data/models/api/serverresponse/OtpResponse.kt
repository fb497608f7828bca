/*
 * Holds an OTP reply's authCode and isNewUser flag, which defaults to false if omitted.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class OtpResponse(
        @SerializedName("authCode")
        var authCode: String? = null,
        @SerializedName("isNewUser")
        var isNewUser: Boolean? = false
)
