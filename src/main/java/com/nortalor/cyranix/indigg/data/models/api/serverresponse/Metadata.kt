/*
 * Gson maps the blockTimestamp string here; it stays null if omitted.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName(
        "blockTimestamp"
    ) var blockTimestamp: String? = null
)
