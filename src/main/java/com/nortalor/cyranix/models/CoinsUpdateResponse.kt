package com.nortalor.cyranix.models

import json.JsonKey

/**
 * JsonKey maps the key "msg" to message; neither field has a default.
 */
data class CoinsUpdateResponse(
    @field:JsonKey("msg") val message: String,
    @field:JsonKey("status") val status: Boolean
)
