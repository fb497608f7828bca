/*
 * Gson maps the short JSON keys t, v and dq onto these properties.
 */
package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

data class ItemQuantity(
    @SerializedName("t") val type: String,
    @SerializedName("v") val value: Int,
    @SerializedName("dq") val displayQuantity: String
)
