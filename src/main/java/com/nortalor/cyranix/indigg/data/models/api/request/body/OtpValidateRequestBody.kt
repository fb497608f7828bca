/*
 * Because the defaulted countryCode comes before the required authCode and otp, a caller who omits
 * it must pass those two by name.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.body

data class OtpValidateRequestBody(
    val phone_number: String,
    val countryCode: String = "+91",
    val authCode: Int,
    val otp: Int
)
