/*
 * Top-level score submission body; metadata and payload default to empty objects, so nested fields
 * can be set without creating them first.
 */
package com.nortalor.cyranix.indigg.data.models.api.request.submitScore

import com.google.gson.annotations.SerializedName

data class SubmitScoreRequest(
    @field:SerializedName("timestamp")
    var timestamp: Long? = null,
    @field:SerializedName("metadata")
    var metadata: Metadata? = Metadata(),
    @field:SerializedName("payload")
    var payload: Payload? = Payload())
