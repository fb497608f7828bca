/*
 * Carries one weekly winner read by Gson, whose terse JSON keys uid, n, av and c map to readable
 * property names.
 */
package com.nortalor.cyranix.models

import com.google.gson.annotations.SerializedName

data class WeeklyWinner(
    @SerializedName("uid") val userId: Long,
    @SerializedName("n") val name: String,
    @SerializedName("av") val avatarUrl: String,
    @SerializedName("c") val countryCode: String,
    @SerializedName("coins") val coins: Int
)
