package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

/**
 * SerializedName maps the key "msg" to message; neither field has a default.
 */
data class CoinsUpdateResponse(
    @field:SerializedName("msg") val message: String,
    @field:SerializedName("status") val status: Boolean
)
