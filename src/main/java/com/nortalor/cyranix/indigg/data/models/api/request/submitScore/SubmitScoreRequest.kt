package com.nortalor.cyranix.indigg.data.models.api.request.submitScore

import gj.c_2

/**
 * Only timestamp starts null; metadata and payload default to empty nested objects.
 */
data class SubmitScoreRequest(
    @field:c_2("timestamp")
    var timestamp: Long? = null,
    @field:c_2("metadata")
    var metadata: Metadata? = Metadata(),
    @field:c_2("payload")
    var payload: Payload? = Payload())
