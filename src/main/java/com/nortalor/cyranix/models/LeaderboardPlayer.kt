package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

/**
 * uid is the only property without a SerializedName tag.
 */
data class LeaderboardPlayer(
    val uid: Long,
    @SerializedName("n") val name: String,
    @SerializedName("av") val avatarUrl: String,
    @SerializedName("c") val countryCode: String,
    @SerializedName("coins") val coins: Int
)
