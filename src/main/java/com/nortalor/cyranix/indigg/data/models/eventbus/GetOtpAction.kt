/*
 * Immutable value holding one mobile number string, compared by that number.
 */
package com.nortalor.cyranix.indigg.data.models.eventbus

data class GetOtpAction(
    val mobileNumber: String = ""
)
