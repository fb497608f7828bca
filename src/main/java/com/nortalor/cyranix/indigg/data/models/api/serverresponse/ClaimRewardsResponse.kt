/*
 * Holds a nullable, mutable status code and message.
 */
package com.nortalor.cyranix.indigg.data.models.api.serverresponse

import com.google.gson.annotations.SerializedName

data class ClaimRewardsResponse(
    @SerializedName(value = "statusCode")
    var statusCode : Int? = null,
    @SerializedName(value = "message")
    var message : String? = null
)
