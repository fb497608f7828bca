/*
 * Every field is nullable and defaults to null, so an empty instance is allowed; @SerializedName
 * makes Gson use the JSON key device_id for deviceId.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.body

import com.google.gson.annotations.SerializedName

data class SessionRequestBody(
    val gamer_id: String? = null,
    @SerializedName("device_id")
    val deviceId:String? = null,
    val appVersion: String? = null,
    val metadata: MetadataVm? = null
)
