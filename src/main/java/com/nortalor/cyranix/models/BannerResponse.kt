package com.nortalor.cyranix.models

/**
 * No @SerializedName annotations here; the snake_case property names stand as written.
 */
data class BannerResponse(
    val ad_unit_id: String,
    val refresh_rate_sec: Int,
    val type: String
)
