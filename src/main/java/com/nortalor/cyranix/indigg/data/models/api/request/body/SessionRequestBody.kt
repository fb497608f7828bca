package com.nortalor.cyranix.indigg.data.models.api.request.body

import gj.c_2

/**
 * All four fields default to null, so SessionRequestBody() is valid.
 */
data class SessionRequestBody(
    val gamer_id: String? = null,
    @c_2("device_id")
    val deviceId:String? = null,
    val appVersion: String? = null,
    val metadata: MetadataVm? = null
)
