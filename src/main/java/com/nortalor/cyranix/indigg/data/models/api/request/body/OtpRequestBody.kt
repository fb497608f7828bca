/*
 * Carries a required phone number, with countryCode defaulting to "+91" when omitted.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.body

data class OtpRequestBody(
    val phone_number: String,
    val countryCode: String = "+91",
)
